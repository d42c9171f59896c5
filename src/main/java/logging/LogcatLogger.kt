package logging

import android.util.Log

/** Sends log lines to logcat under the tag "TalneVia". */
class LogcatLogger : Logger2.Sink {
    override fun log(priority: Int, message: String?, error: Throwable?) {
        val text = if (error == null) message.orEmpty() else message.orEmpty() + '\n' + Log.getStackTraceString(error)
        Log.println(priority, "TalneVia", text)
    }
}
