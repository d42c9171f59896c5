package logging

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's logger: every message goes to the sinks added with addLogger (none by default, so a
 * release start logs nothing). Java calls the static forms (Logger2.debug(..)), Kotlin the object.
 */
object Logger2 {
    /** A place that takes log lines, for example LogcatLogger. */
    interface Sink {
        fun log(priority: Int, message: String?, error: Throwable?)
    }

    private val sinks = CopyOnWriteArrayList<Sink>()

    @JvmStatic
    fun addLogger(sink: Sink) {
        sinks.add(sink)
    }

    internal fun emit(priority: Int, message: String?, error: Throwable?) {
        for (sink in sinks) sink.log(priority, message, error)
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
