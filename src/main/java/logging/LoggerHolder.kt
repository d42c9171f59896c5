package logging

/**
 * Holds the app logger (logger / LOGGER) and short forms of its calls.
 */
object LoggerHolder {
    @JvmField val logger: Logger2 = Logger2
    @JvmField val LOGGER: Logger2 = Logger2

    @JvmStatic fun d(error: Throwable?, message: String?) = Logger2.emit(android.util.Log.DEBUG, message, error)
    @JvmStatic fun e(error: Throwable) = Logger2.logException(error)
    @JvmStatic fun i(message: String?) = Logger2.info(message)
    @JvmStatic fun debug(message: String?) = Logger2.debug(message)
    @JvmStatic fun warn(message: String?) = Logger2.warn(message)
    @JvmStatic fun error(error: Throwable) = Logger2.logException(error)
}
