/*
 * Wraps one untyped target object and an integer, and each method casts the target to the type it
 * expects, so which methods work depends on how the object was built. With a MediaMuxer target,
 * formatChanged adds a track, keeps its index and starts the muxer. writeOutput then writes
 * samples to that index, and close stops and releases the muxer. formatChanged must therefore run
 * before any writeOutput. Other targets serve dialog building from DialogParams, keyframe storage
 * in an IntMap, variable-length integer reading from ScratchBytes, a billing override lookup, and
 * track-end bookkeeping on a TransformSession coordinator.
 */
package app.audio

import accessibility.ViewCommand
import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AbsListView
import android.widget.ListAdapter
import androidx.appcompat.app.AlertController
import anim.Easings
import anim.Keyframe
import app.ui.core.FocusActionLambda
import binder.BinderProxy
import checks.Preconditions
import collection.IntMap
import com.gardalix.audio.codecs.EncoderOutput
import com.google.android.gms.internal.play_billing.f_2
import com.google.android.gms.internal.play_billing.p0_2
import com.google.android.gms.internal.play_billing.v2_2
import com.google.android.gms.internal.play_billing.w2_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.AppDialog
import dialog.ChoiceAdapter
import dialog.ChoiceClickListener
import dialog.DialogParams
import extract.InputSource
import importing.ImportTask
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mediacommon.SessionStatus
import mediacommon.StatusListener
import mediautil.Assertions
import mediautil.ScratchBytes
import mediautil.SparseArrays
import pipeline.CoordinatorTask
import pipeline.TrackState
import services.ServiceKey
import transform.TransformSession
import java.io.File
import java.nio.ByteBuffer
import java.util.Collections

/**
 * Holds a target object and an index. Depending on the target it acts as muxer output, dialog
 * builder, keyframe collector, varint reader, billing override query or track callback.
 */
class MuxerSink : ViewCommand, EncoderOutput, StatusListener {
    /**
     * Each method casts this to its own expected type, and a target of another type makes that
     * method throw.
     */
    @JvmField
    var target: Any? = null
    /**
     * Its meaning depends on the target: a muxer track index, the value passed to AppDialog and
     * BottomSheetBehavior, the code that picks the request type in extractorDecoderEvent, or a
     * running total of bytes consumed by readVarint.
     */
    @JvmField
    var trackIndex: Int = 0

    constructor(trackIndex: Int, target: Any?) {
        this.target = target
        this.trackIndex = trackIndex
    }

    constructor(iabButton: ServiceKey, defStyle: Int) {
        Preconditions.checkNotNull(iabButton)
        target = iabButton
        trackIndex = defStyle
    }

    /**
     * Variant 4 gives an empty ArrayList with 128, and variant 10 leaves the target null with 0.
     * Variant 12 gives a one-element list holding null with 1. Variant 14 gives an empty IntMap
     * with 300, which is the target addKeyframe needs. Any other code gives the 8-byte
     * ScratchBytes that readVarint reads into, with the integer left at 0.
     */
    constructor(variant: Int) {
        when (variant) {
            4 -> {
                target = ArrayList<Any?>()
                trackIndex = 128
            }
            10 -> trackIndex = 0
            12 -> {
                trackIndex = 1
                target = Collections.singletonList<Any?>(null)
            }
            14 -> {
                trackIndex = 300
                target = IntMap()
            }
            else -> target = ScratchBytes(8)
        }
    }

    /**
     * The theme is resolved twice: once from 0 to get the default, and again from that default for
     * the ContextThemeWrapper. The default is kept as the integer that buildDialog later passes to
     * AppDialog.
     */
    constructor(context: Context) {
        val defaultStyle: Int = AppDialog.resolveTheme(context, 0)
        target = DialogParams(ContextThemeWrapper(context, AppDialog.resolveTheme(context, defaultStyle)))
        trackIndex = defaultStyle
    }

    /**
     * Leaves the target null and the integer 0, so methods that cast the target throw until it is
     * assigned.
     */
    constructor()

    /**
     * config is asserted with !!, so a session without one throws NullPointerException before any
     * status is sent. A null status is passed through SessionStatus.fromNullable instead of being
     * forwarded as is.
     */
    override fun onUpdate(state: SessionStatus?) {
        val binding = target as TransformSession
        binding.config!!
        binding.statusSink.update(if (state == null) SessionStatus.fromNullable(state) else state)
    }

    /**
     * Needs the IntMap target set up by variant 14. The keyframe is returned so the caller can
     * keep adjusting it after it is stored under key.
     */
    fun addKeyframe(value: Float?, key: Int): Keyframe {
        val keyframe = Keyframe(value, Easings.DEFAULT)
        keyframe.mode = 0
        (target as IntMap).set(key, keyframe)
        return keyframe
    }

    /**
     * Needs a BottomSheetBehavior target and hands it the stored integer. It reports the action as
     * handled in every case.
     */
    override fun performAction(view: View): Boolean {
        val behavior = target as BottomSheetBehavior<*>
        behavior.B(trackIndex)
        return true
    }

    /**
     * release sits in finally, so the muxer is released even when stop throws, as MediaMuxer does
     * if it was never started.
     */
    override fun close() {
        val mediaMuxer = target as MediaMuxer
        try {
            mediaMuxer.stop()
        } finally {
            mediaMuxer.release()
        }
    }

    /**
     * Copies the DialogParams target into a new AppDialog's controller, using the stored integer
     * as the second AppDialog argument.
     */
    fun buildDialog(): AppDialog {
        val b = target as DialogParams
        val dialog = AppDialog(b.context, this.trackIndex)
        val viewLayout = b.customTitle
        val mAlert = dialog.controller
        // A custom title view replaces both the title text and the icon, so those two are applied
        // only when no custom title is set.
        if (viewLayout != null) {
            mAlert.customTitleView = viewLayout
        } else {
            val title = b.title
            if (title != null) {
                mAlert.title = title
                // Each value is stored on the controller and is pushed into a view only when that
                // view already exists.
                if (mAlert.titleView != null) {
                    mAlert.titleView.setText(title)
                }
            }
            val icon = b.icon
            if (icon != null) {
                mAlert.icon = icon
                if (mAlert.iconView != null) {
                    mAlert.iconView.setVisibility(View.VISIBLE)
                    mAlert.iconView.setImageDrawable(icon)
                }
            }
        }
        val message = b.message
        if (message != null) {
            mAlert.message = message
            if (mAlert.messageView != null) {
                mAlert.messageView.setText(message)
            }
        }
        val positiveButtonText = b.positiveText
        if (positiveButtonText != null) {
            // The listener travels as a handler message with what set to -1, the value of
            // DialogInterface.BUTTON_POSITIVE. With no listener the button gets no message.
            val msg =
                if (b.positiveListener != null) mAlert.handler.obtainMessage(-1, b.positiveListener) else null
            mAlert.positiveText = positiveButtonText
            mAlert.positiveMessage = msg
        }
        // The list view is inflated only when an adapter is supplied, and its item layout depends
        // on single-choice mode.
        if (b.adapter != null) {
            val listView = b.inflater.inflate(
                mAlert.listLayout, null
            ) as AlertController.RecycleListView
            val listLayout: Int
            listLayout = if (b.isSingleChoice) {
                mAlert.singleChoiceItemLayout
            } else {
                mAlert.listItemLayout
            }
            val adapter: ListAdapter? = if (b.adapter != null) b.adapter as ListAdapter? else ChoiceAdapter(
                b.context,
                listLayout,
                android.R.id.text1,
                null
            )
            mAlert.adapter = adapter
            mAlert.checkedItem = b.checkedItem
            // Item clicks go through ChoiceClickListener only when a click listener was supplied.
            if (b.onClickListener != null) {
                listView.setOnItemClickListener(ChoiceClickListener(b, mAlert))
            }
            if (b.isSingleChoice) {
                listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE)
            }
            mAlert.listView = listView
        }
        dialog.setCancelable(b.cancelable)
        // Touching outside cancels the dialog only when it is cancelable.
        if (b.cancelable) {
            dialog.setCanceledOnTouchOutside(true)
        }
        // Cancel and dismiss listeners are cleared, and a key listener is attached only when one
        // was given.
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val onKeyListener = b.onKeyListener
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener)
        }
        return dialog
    }

    fun hasRequiredFeature(
        mimeType: String,
        codecCapabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return codecCapabilities.isFeatureRequired(mimeType)
    }

    fun hasSupportedFeature(
        name: String,
        mimeType: String,
        codecCapabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return codecCapabilities.isFeatureSupported(name)
    }

    /**
     * The returned track index is kept for writeOutput. The muxer is started at once, and
     * MediaMuxer accepts addTrack only before start, so this path supports a single track.
     */
    override fun formatChanged(format: MediaFormat) {
        val mediaMuxer = target as MediaMuxer
        trackIndex = mediaMuxer.addTrack(format)
        mediaMuxer.start()
    }

    /**
     * Runs ImportTask on the IO dispatcher under a coroutine name built from the songs path,
     * passing this object along. The call suspends until the task finishes.
     */
    suspend fun importFiles(songs: File, pluginsWithTags: File, pluginsFolder: FocusActionLambda) {
        withContext(
            Dispatchers.IO + CoroutineName("Import $songs"),
            ImportTask(songs, this, pluginsWithTags, pluginsFolder, null)
        )
    }

    /**
     * The number of leading zero bits in the first byte tells how many bytes follow. For example,
     * first byte 0x41 has one leading zero, so mask stops at 0x40, clearing it leaves 0x01, and a
     * following byte 0x23 gives 0x0123 = 291, with the running total raised by 2.
     */
    fun readVarint(input: InputSource): Long {
        val buffer = target as ScratchBytes
        var index = 0
        input.readFully(buffer.data, 0, 1, false)
        val first = buffer.data[0].toInt() and 0xFF
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned and the running total
        // is left unchanged.
        if (first == 0) {
            return Long.MIN_VALUE
        }
        var mask = 0x80
        var bytesRead = 0
        while ((first and mask) == 0) {
            mask = mask shr 1
            bytesRead++
        }
        var value = (first and mask.inv()).toLong()
        // The remaining bytes fill positions 1 through bytesRead of the 8-byte buffer and are
        // folded in big-endian order.
        input.readFully(buffer.data, 1, bytesRead, false)
        while (index < bytesRead) {
            index++
            value = (buffer.data[index].toInt() and 0xFF).toLong() + (value shl 8)
        }
        // The total counts the first byte too, so it accumulates the bytes consumed across calls.
        trackIndex = bytesRead + 1 + trackIndex
        return value
    }

    /**
     * Sends the package name, a request type chosen by the stored code, and a callback binder for
     * the answer over the target's service binder.
     */
    fun extractorDecoderEvent(event: w2_2) {
        val queryImpl = target as BillingClientCore
        val responseCode = this.trackIndex
        try {
            // A missing service becomes an exception, so it takes the same failure path as a
            // failed transaction.
            val service = queryImpl.service
                ?: throw NullPointerException()
            val packageName = queryImpl.context.packageName
            // Codes 2, 3, 6 and 7 map to named requests, and any other code falls back to the SKU
            // details query.
            val type = when (responseCode) {
                2 -> "LAUNCH_BILLING_FLOW"
                3 -> "ACKNOWLEDGE_PURCHASE"
                6 -> "START_CONNECTION"
                7 -> "QUERY_PRODUCT_DETAILS_ASYNC"
                else -> "QUERY_SKU_DETAILS_ASYNC"
            }
            val wrapper = OverrideCallback(event)
            val proxy: BinderProxy = service as f_2
            val parcel = proxy.obtainParcel()
            parcel.writeString(packageName)
            parcel.writeString(type)
            parcel.writeStrongBinder(wrapper)
            try {
                // Uses transaction code 1 with flag 1, which is IBinder.FLAG_ONEWAY, so the call
                // does not wait for a reply. The parcel is recycled even when transact throws.
                proxy.remote.transact(1, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (exception: Exception) {
            // Any exception is logged with codes 107 and 28 and then written to the log, and the
            // event's d field is set. Its a, b and c fields are cleared only when b is present and
            // the check on its state succeeds.
            queryImpl.logFailure(107, 28, BillingResults.overrideLookupFailed)
            p0_2.g(
                "BillingClientTesting",
                "An error occurred while retrieving billing override.",
                exception
            )
            event.d = true
            val future = event.b
            if (future != null) {
                val state = future.u
                if (v2_2.y.D(state, null, 0)) {
                    v2_2.d(state)
                    event.a = null
                    event.b = null
                    event.c = null
                }
            }
        }
    }

    /**
     * Under the coordinator's lock, marks the track at the stored index as ended and recomputes
     * whether every track has ended.
     */
    override fun onSelected() {
        val session = target as TransformSession
        val i = trackIndex
        val s = session.coordinator
        synchronized(s) {
            // The track must be registered and a primary track must have been chosen, or
            // checkState fails.
            Assertions.checkState(SparseArrays.contains(s.tracks, i))
            Assertions.checkState(s.primaryIndex != -1)
            (s.tracks[i] as TrackState).ended = true
            var z = true
            for (i2 in 0 until s.tracks.size()) {
                if (!(s.tracks.valueAt(i2) as TrackState).ended) {
                    z = false
                    break
                }
            }
            s.allEnded = z
            // When the primary track has nothing pending, ending the primary track advances the
            // coordinator. If all tracks are done, the listener is told and the method returns
            // without posting.
            if ((s.tracks[s.primaryIndex] as TrackState).pending.isEmpty()) {
                if (i == s.primaryIndex) {
                    s.advance()
                }
                if (z) {
                    s.listener.onAllEnded()
                    return
                }
            }
            // A non-primary track with exactly one pending item posts a CoordinatorTask with code
            // 2.
            if (i != s.primaryIndex && (s.tracks[i] as TrackState).pending.size == 1) {
                s.dispatcher.post(CoordinatorTask(s, 2), true)
            }
        }
    }

    /**
     * Uses the track index saved by formatChanged, so formatChanged has to run first.
     */
    override fun writeOutput(outputBuffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        (this.target as MediaMuxer).writeSampleData(this.trackIndex, outputBuffer, info)
    }
}
