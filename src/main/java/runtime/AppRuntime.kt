package runtime

import app.store.ConfigKey

/** Holds the static app configuration: the store product of the full version. */
object AppRuntime {
    @JvmField
    var config: ConfigKey = ConfigKey("talnevia_full")
}
