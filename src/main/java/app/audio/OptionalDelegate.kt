/*
 * Pairs an untyped delegate with one boolean whose meaning depends on the delegate, and each
 * method casts the delegate to the type it needs. As a flag-set builder, add appends flags until
 * build wraps them in a FlagSet and sets the boolean, and later add or build calls then fail their
 * state check. As a joiner, the boolean marks the first item so that no separator comes before it.
 * For direction detection it is the fallback answer, for billing logging it means initialization
 * failed, and for the playback and scroll overrides it gates whether calls reach the delegate.
 */
package app.audio

import android.util.SparseBooleanArray
import app.factories.MultiHelper
import app.font.PreferenceDelegate
import bidi.DirectionAlgorithm
import callback.ScheduleCallback
import com.google.android.gms.internal.play_billing.m2_2
import com.google.android.gms.internal.play_billing.p0_2
import events.LogEvent
import events.Priority
import gestures.ScrollLogic
import mediacommon.FlagSet
import mediacommon.TrackFormat
import mediautil.Assertions
import pipeline.PlaybackListener
import pipeline.PlaybackStateListener
import scroll.ScrollConnection
import units.VectorValue
import visit.IntSource
import visit.IntVisitor

/**
 * Holds a delegate and a flag. Depending on the delegate it builds a flag set, joins values into a
 * string, resolves text direction, logs billing events or forwards calls while the flag is set.
 */
class OptionalDelegate : IntVisitor, PlaybackListener, PlaybackStateListener, ScrollConnection {
    /**
     * A delegate of the wrong type makes the method that casts it throw.
     */
    @JvmField
    var delegate: Any? = null
    @JvmField
    var enabled: Boolean = false

    constructor(delegate: Any?, enabled: Boolean) {
        this.delegate = delegate
        this.enabled = enabled
    }

    /**
     * Starts an empty flag-set builder that has not been built.
     */
    constructor() {
        delegate = SparseBooleanArray()
        enabled = false
    }

    constructor(delegate: DirectionAlgorithm?, enabled: Boolean) {
        this.delegate = delegate
        this.enabled = enabled
    }

    /**
     * Leaves the delegate null and the flag false, so isRtlText returns false without scanning.
     */
    constructor(variant: Int)

    /**
     * When the flag is set and the state is not scrolling, the axis value of j2 passes through
     * orient, state.dispatch and orient again before being packed. Otherwise the result is 0.
     */
    override fun adjustPosition(j: Long, j2: Long, i: Int): Long {
        return if (enabled) {
            val deduplicatedGroup = delegate as ScrollLogic
            if (deduplicatedGroup.state.isScrolling()) {
                0L
            } else {
                deduplicatedGroup.toPacked(
                    deduplicatedGroup.orient(
                        deduplicatedGroup.state.dispatch(deduplicatedGroup.orient(deduplicatedGroup.axisValue(j2)))
                    )
                )
            }
        } else {
            0L
        }
    }

    /**
     * The flag is cleared on the first item, so a joiner created with true turns the items 1, 2
     * and 3 into "1, 2, 3".
     */
    override fun appendItem(source: IntSource?, value: Int) {
        val wrapper = delegate as StringBuilder
        if (enabled) {
            this.enabled = false
        } else {
            wrapper.append(", ")
        }
        wrapper.append(value)
    }

    /**
     * Adds a flag to the set.
     *
     * @param flag A flag.
     */
    fun add(flag: Int) {
        // Fails once build has run, so no flag is appended after the set has been handed out.
        Assertions.checkState(!enabled)
        (delegate as SparseBooleanArray).append(flag, true)
    }

    /**
     * Works once only, because it sets the flag that its own state check rejects on a second call.
     */
    fun build(): FlagSet {
        Assertions.checkState(!enabled)
        enabled = true
        return FlagSet(delegate as SparseBooleanArray)
    }

    fun isBuilt(): Boolean {
        return enabled
    }

    /**
     * Null text, or a length outside 0 through text.length, throws IllegalArgumentException. For
     * "123 abc" the digits are weak and 'a' is the first strong character, so the result is false.
     */
    fun isRtlText(sequence: CharSequence?, length: Int): Boolean {
        if (sequence == null || length < 0 || sequence.length - length < 0) {
            throw IllegalArgumentException()
        }
        // Without a delegate no scan is done, and the flag is the answer.
        if (delegate == null) {
            return isBuilt()
        }
        // 0: right-to-left, 1: left-to-right, 2: no strong direction seen yet.
        // Stops at the first character with a strong direction.
        var dir = 2
        var i = 0
        while (i < length && dir == 2) {
            dir = when (Character.getDirectionality(sequence[i])) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING,
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING,
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0
                else -> 2
            }
            i++
        }
        // When no strong character is found in range, for example text of only digits and spaces,
        // the flag decides.
        return if (dir == 0) {
            true
        } else if (dir == 1) {
            false
        } else {
            isBuilt()
        }
    }

    /**
     * When the flag marks failed initialization, only a skip message is logged. Otherwise the
     * event is queued at default priority, and any throwable from the cast or the enqueue is
     * caught and logged instead of being thrown.
     */
    fun logEvent(event: m2_2) {
        if (enabled) {
            p0_2.f("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            (delegate as MultiHelper).enqueueRequest(
                LogEvent(event, Priority.DEFAULT),
                ScheduleCallback(9)
            )
        } catch (e: Throwable) {
            p0_2.f("BillingLogger", "logging failed.")
        }
    }

    /**
     * This override and the stop, release and notifyPlayback overrides forward to the
     * PreferenceDelegate only while the flag is set. stop and notifyPlayback also hold this
     * object's lock.
     */
    override fun onEvent(format: TrackFormat) {
        if (enabled) {
            (delegate as PreferenceDelegate).onEvent(format)
        }
    }

    @Synchronized
    public override fun stop() {
        if (enabled) {
            (delegate as PreferenceDelegate).stop()
        }
    }

    override fun release() {
        if (enabled) {
            (delegate as PreferenceDelegate).release()
        }
    }

    /**
     * When the flag is clear, a zero vector is returned. Otherwise the value returned by the
     * delegate's fling is subtracted from seekToTimeMs through VectorValue.subtract.
     */
    override suspend fun seekToTime(positionMs: Long, seekToTimeMs: Long): VectorValue {
        val result = if (!enabled) {
            0L
        } else {
            val remaining = (delegate as ScrollLogic).fling(seekToTimeMs)
            VectorValue.subtract(seekToTimeMs, remaining.packed)
        }
        return VectorValue(result)
    }

    @Synchronized
    public override fun notifyPlayback(playbackState: TrackFormat, position: Long) {
        if (enabled) {
            (delegate as PreferenceDelegate).notifyPlayback(playbackState, position)
        }
    }
}
