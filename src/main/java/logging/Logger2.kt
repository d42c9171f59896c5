package logging

import timber.log.Timber

/**
 * The app's logger, a facade over Timber (the library the other logger names stand for): every
 * message goes to the trees planted with addLogger (none by default, so a release start logs
 * nothing). Java calls the static forms (Logger2.debug(..)), Kotlin the object.
 */
object Logger2 {
    @JvmStatic
    fun addLogger(tree: Timber.Tree) {
        Timber.plant(tree)
    }

    internal fun emit(priority: Int, message: String?, error: Throwable?) {
        Timber.log(priority, error, message)
    }

    // Format arguments are applied only when some are given, as String.format would.
    private fun format(message: String, args: Array<out Any?>): String =
        if (args.isEmpty()) message else String.format(message, *args)

    @JvmStatic fun verbose(message: String?) = emit(android.util.Log.VERBOSE, message, null)
    @JvmStatic fun debug(message: String?) = emit(android.util.Log.DEBUG, message, null)
    @JvmStatic fun debug(message: String, args: Array<out Any?>) = emit(android.util.Log.DEBUG, format(message, args), null)
    @JvmStatic fun log(message: String?) = emit(android.util.Log.DEBUG, message, null)
    @JvmStatic fun info(message: String?) = emit(android.util.Log.INFO, message, null)
    @JvmStatic fun warn(message: String?) = emit(android.util.Log.WARN, message, null)
    @JvmStatic fun warn(error: Throwable?, message: String, args: Array<out Any?>) = emit(android.util.Log.WARN, format(message, args), error)
    @JvmStatic fun error(message: String?) = emit(android.util.Log.ERROR, message, null)
    @JvmStatic fun error(message: String?, error: Throwable?) = emit(android.util.Log.ERROR, message, error)
    @JvmStatic fun logError(message: String?, error: Throwable?) = emit(android.util.Log.ERROR, message, error)
    @JvmStatic fun logException(error: Throwable) = emit(android.util.Log.ERROR, error.message, error)
}
