package exceptions

/**
 * Carries an error with a severity (for example "CRITICAL") and tags for the error report.
 */
class ExceptionWrapper(
    cause: Throwable,
    val severity: String,
    vararg val tags: String,
) : RuntimeException(cause.message, cause)
