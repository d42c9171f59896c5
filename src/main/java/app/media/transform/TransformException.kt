package app.media.transform

/**
 * A failed media transform, with the transformer's error as its cause.
 */
class TransformException(message: String, cause: Throwable?) : Exception(message, cause)
