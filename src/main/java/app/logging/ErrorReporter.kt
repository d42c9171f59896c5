package app.logging

import android.content.Context
import logging.Logger2

/**
 * Reports an error that the app recovers from (a failed activity start, a failed share): it is
 * logged, and thrown again when rethrow is set (debug checks).
 */
class ErrorReporter(val context: Context, private val rethrow: Boolean) {
    fun report(error: Throwable, message: String) {
        Logger2.logError(message, error)
        if (rethrow) throw error
    }
}
