package runtime

import config.ConfigKey

/** Holds the static app configuration. */
object AppRuntime {
    // Audio I/O starts outside safe mode, with low-latency input and one input channel.
    @JvmField
    var config: ConfigKey = ConfigKey(safeMode = false, lowLatencyInput = true, defaultInChans = 1)
}
