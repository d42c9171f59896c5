package defaults

import android.os.SystemClock
import datetime.ElapsedTimeSource
import java.time.Instant

/** The audio I/O controller's clock: time since boot, which never jumps with the wall clock. */
object AudioDefaults : ElapsedTimeSource {
    override fun now(): Instant = Instant.ofEpochMilli(SystemClock.elapsedRealtime())
}
