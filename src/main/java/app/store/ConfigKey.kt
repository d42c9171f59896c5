package app.store

/** Id of a one-time product on the store. */
data class ConfigKey(val value: String)
