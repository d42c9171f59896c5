package loop

/** The A/B loop as the engine holds it: start and end in seconds, and whether it is on. */
data class LoopRange(
    @JvmField val start: Double,
    @JvmField val end: Double,
    @JvmField val looping: Boolean,
)
