/*
 * Gathers view and error helpers: a required view lookup, a long-press listener whose touch
 * listener and runnable share pressed flags, error paths that log and then throw or not according
 * to a global flag, an activity search through wrapped contexts, and a bitmap decode run on the IO
 * dispatcher.
 */
package app.screen

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.view.View
import androidx.annotation.IdRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import touch.LongPressRunnable
import kotlin.jvm.internal.Ref

internal object ViewUtils {
    /**
     * Set this before fail or reportError runs: true throws after logging, false only logs, and
     * null throws IllegalStateException.
     */
    @JvmStatic
    var throwOnDebugThrow: Boolean? = null

    /**
     * Throws IllegalStateException naming the id when no matching view is found.
     */
    @JvmStatic
    fun <T : View> View.requireViewById(
        @IdRes id: Int,
    ): T = findViewById(id) ?: error("View $id not found")

    fun View.setLongPressListener(
        millis: Long,
        onUp: () -> Unit,
        onPress: (() -> Unit)?,
        onLongPress: () -> Unit,
    ) {
        // These flags are shared by reference between the runnable and the touch listener, so each
        // sees the other's changes.
        val pressedState = Ref.BooleanRef()
        val longPressedState = Ref.BooleanRef()
        val longPressCallback = LongPressRunnable(this, pressedState, longPressedState, onLongPress)
        // A null onPress becomes an empty lambda.
        this.setOnTouchListener(LongPressTouchListener(this, pressedState, longPressedState, longPressCallback, millis, onPress ?: {}, onUp))
    }

    fun fail(s: String) {
        IllegalStateException(s).also { error ->
            LoggerHolder.logger.logException(error)
            when (throwOnDebugThrow) {
                true -> throw error
                false -> Unit
                null -> throw IllegalStateException("throwOnDebugThrow is not initialized")
            }
        }
    }

    fun reportError(exception: Exception, message: String? = null) {
        // A null message falls back to the exception's own message, which may also be null.
        val logMessage = message ?: exception.message
        LoggerHolder.logger.logError(logMessage, exception)
        when (throwOnDebugThrow) {
            true -> throw exception
            false -> Unit
            null -> throw IllegalStateException("throwOnDebugThrow is not initialized")
        }
    }

    // Looks through the wrapped base contexts, not at the wrapper itself.
    @JvmStatic
    fun ContextWrapper.getActivity(): Activity? {
        return when (val base = this.baseContext) {
            is Activity -> base
            is ContextWrapper -> base.getActivity()
            else -> null
        }
    }

    suspend fun decodeBitmap(data: ByteArray, width: Int, height: Int): Result<Bitmap?> = kotlin.runCatching {
        // Empty data succeeds with null, and any exception thrown while decoding comes back as a
        // failed Result.
        if (data.isEmpty()) {
            null
        } else {
            // The sampled decode is SampledBitmapLambda (ByteArray.decodeSampledBitmap).
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, SampledBitmapLambda(data, data, width, height, null) as suspend CoroutineScope.() -> Bitmap?)
        }
    }

}
