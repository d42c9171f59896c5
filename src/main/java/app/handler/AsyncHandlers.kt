/*
 * Builds Handler objects whose messages are asynchronous, so they are not held back by
 * synchronization barriers on the looper. createHandler picks how to build one by API level. The
 * companion's initializer passes one such handler for the main looper to OutlineProvider and
 * discards any exception thrown while doing so.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class AsyncHandlers
{
    companion object
    {
        @JvmField
        val MAIN_THREAD_FLAG: Int = 0

        @Volatile
        private var choreographer: Choreographer? = null

        init
        {
            runCatching { OutlineProvider(createHandler(Looper.getMainLooper())) }.getOrNull()
        }

        fun createHandler(looper: Looper): Handler
        {
            val handler: Handler
            // From API 28 the static factory createAsync is looked up and invoked reflectively;
            // the receiver is null because the method is static.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val invoke = Handler::class.java
                    .getDeclaredMethod("createAsync", *arrayOf<Class<*>>(Looper::class.java))
                    .invoke(null, looper)
                handler = invoke as Handler
            } else {
                var constructor: Constructor<Handler>? = null
                try {
                    // Below API 28 the hidden (Looper, Callback, boolean) constructor is tried. If
                    // it is missing, constructor stays null and the plain constructor is used.
                    val declaredConstructor = Handler::class.java.getDeclaredConstructor(*arrayOf<Class<*>>(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        java.lang.Boolean.TYPE
                    ))
                    constructor = declaredConstructor
                } catch (e: NoSuchMethodException) {
                    // hidden async constructor is missing; a plain handler is used below
                }
                if (constructor == null) {
                    handler = Handler(looper)
                } else {
                    // The arguments are, in order, the looper, no callback, and true to mark every
                    // message from this handler as asynchronous.
                    val args = arrayOf<Any?>(looper, null, true)
                    handler = constructor.newInstance(*args)
                }
            }
            return handler
        }
    }
}
