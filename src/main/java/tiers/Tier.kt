package tiers

/** The app's tier: LITE caps speed and pitch while the app is unpaid. */
enum class Tier {
    LITE,
    FULL,
}
