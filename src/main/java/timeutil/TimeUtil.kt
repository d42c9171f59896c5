package timeutil

import datetime.ElapsedTimeSource
import java.time.Instant
import kotlin.time.Duration
import kotlin.time.toKotlinDuration

/**
 * The time from [since] to this source's now (negative when [since] is later).
 */
fun ElapsedTimeSource.toDuration(since: Instant): Duration =
    java.time.Duration.between(since, now()).toKotlinDuration()
