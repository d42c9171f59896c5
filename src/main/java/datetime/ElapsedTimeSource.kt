package datetime

import java.time.Instant

/**
 * Tells the current time; the audio I/O controller measures the time between its events with it.
 */
interface ElapsedTimeSource {
    fun now(): Instant
}
