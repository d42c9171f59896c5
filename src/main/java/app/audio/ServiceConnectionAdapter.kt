package app.audio

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.engine.ControlsBinder
import app.engine.EngineBinder

/**
 * EngineBinder's connection to EngineService ([kind] 1): on connect it keeps the binder and
 * publishes the player's controls on the binder's state flow; on disconnect it clears both.
 */
class ServiceConnectionAdapter(private val kind: Int, private val target: Any) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val engineBinder = target as EngineBinder
        val binder = service as ControlsBinder
        engineBinder.binder = binder
        engineBinder.stateFlow.value = binder.controls
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        val engineBinder = target as EngineBinder
        engineBinder.binder = null
        engineBinder.stateFlow.value = null
    }
}
