package runtime

import app.store.ConfigKey

/** Holds the static app configuration: the store product of the full version. */
object AppRuntime {
    // The real product id on the store isn't in the tree.
    @JvmField
    var config: ConfigKey = ConfigKey("talnevia_full")
}
