package app.media

/**
 * Where a media processing error comes from; an error without a message is named after it.
 */
enum class ErrorSource {
    MediaTransformer,
}
