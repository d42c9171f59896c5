package config

/**
 * The app's static configuration (AppRuntime.config): the audio I/O defaults that each activity
 * scope starts its AudioSettings from.
 */
class ConfigKey(
    val safeMode: Boolean,
    val lowLatencyInput: Boolean,
    val defaultInChans: Int,
)
