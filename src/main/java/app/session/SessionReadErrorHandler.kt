/*
 * Emits one value to the collector, chosen by kind. Kind 0 forwards a throwable as ErrorResult.
 * Kind 1 logs the error and emits F1.b_2(true). Any other kind picks one entry from an array.
 */
package app.session

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class SessionReadErrorHandler(val kind: Int, val payload: Any?, val collector: Any?) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val throwable = payload as Throwable
                // Cancellation is not emitted, so a cancelled read is not reported as an error.
                if (throwable !is CancellationException) {
                    (collector as FlowCollector<ErrorResult>).emit(ErrorResult(throwable))
                }
            }

            1 -> {
                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", payload as Throwable)
                (collector as FlowCollector<F1.b_2>).emit(F1.b_2(true))
            }

            else -> {
                // first value that differs from the default one, else the default
                val values = payload as Array<s3.c_2?>
                // For [a, a, x], x is emitted. An empty array, or one where every entry equals the
                // default, emits the default. A null before any other value ends the scan and also
                // yields the default.
                var best: s3.c_2? = null
                var i = 0
                while (true) {
                    if (i >= values.size) break
                    val candidate = values[i]
                    if (candidate != s3.a_2.a) {
                        best = candidate
                        break
                    }
                    i++
                }
                (collector as FlowCollector<s3.c_2>).emit(best ?: s3.a_2.a)
            }
        }
    }
}
