/*
 * Shows an imported audio file in the preview panel, or returns the panel to its empty state.
 * resetViews clears the cover, title, subtitle, both waveforms, the loop markers and the tooltip.
 * loadWaveform starts the waveform import through the presenter, computes and writes back the
 * video state, then fills the cover, title and subtitle from the file's metadata. The import's
 * scale comes from computeLinesPerSec, which needs the cache waveform view to be measured, so
 * loadWaveform may wait for a layout pass first. The importing flag is read and written by
 * ImportStateHandler to track whether an import is in progress.
 */
package app.spectrum

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.controls.ControlsPresenter
import app.toolbar.TooltipController
import com.gardalix.talnevia.R
import com.gardalix.talnevia.waveform.TimelineView
import app.views.LoopViews
import messages.StringProvider
import kotlinx.coroutines.CoroutineScope
import logging.LoggerHolder
import app.audio.state.ImportedFile
import video.computeVideoBounds
import app.screen.ViewUtils.decodeBitmap
import app.screen.ViewUtils.requireViewById as requireView
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.time.Duration.Companion.milliseconds

internal class ImportPanel(
    private val scope: CoroutineScope,
    itemView: View,
    val stringProvider: StringProvider,
    private val waveformBinding: WaveformBinding,
    private val markersBinding: LoopViews,
    val controller: TooltipController,
    private val playStateView: View,
    private val waveformState: VideoPlayerView,
) {

    /**
     * All five views are looked up once, when the panel is built, not on each update.
     */
    private val waveformContainer = itemView.requireView<View>(R.id.previewWaveformContainer)
    private val imageView = itemView.requireView<ImageView>(R.id.previewCover)
    private val titleView = itemView.requireView<TextView>(R.id.previewTitle)
    private val subtitleView = itemView.requireView<TextView>(R.id.previewSubtitle)
    private val timelineView = itemView.requireView<TimelineView>(R.id.previewTimelineView)

    /**
     * The placeholder is built on first use and then shared by resetViews and loadWaveform; NONE
     * does no locking, which holds only while every use is on the thread that touches these views.
     */
    private val placeholder by lazy(NONE) {
        VectorDrawableCompat.create(
            imageView.resources,
            R.drawable.audio_preview_placeholder,
            imageView.context.theme,
        )!!
    }

    /**
     * Returns every view to the empty state: no source, empty samples, loop off, tooltip hidden,
     * and the panel takes a tap (it opens the picker) until a song is loaded.
     */
    internal fun resetViews() {
        waveformState.setSource(null)
        titleView.setText(R.string.scene_playback_import_title)
        subtitleView.visibility = GONE
        imageView.setImageDrawable(placeholder)
        // Empty arrays, not null, clear the samples of both waveform views.
        waveformBinding.target.setSamples(floatArrayOf())
        waveformBinding.cache.setSamples(floatArrayOf())
        controller.hide()
        markersBinding.setLoopEnabled(false)
        // The panel takes taps only while no song is loaded; loadWaveform turns this off again.
        playStateView.isClickable = true
    }

    /**
     * Runs on ImportSuccess and fills every view for the file, ending with
     * presenter.onImportLoaded once the views are filled.
     */
    internal suspend fun loadWaveform(presenter: ControlsPresenter, data: ImportedFile) {
        // Cleared first, so the next progress event of a later import repeats the reset and
        // tooltip setup in ImportStateHandler.
        importing = false

        val androidView = waveformBinding.cache
        // computeLinesPerSec reads measuredWidth, which is valid only after layout; otherwise a
        // OneShotLayoutListener is attached with the same presenter and data so the import can
        // start after the next layout change.
        if (androidView.isLaidOut && !androidView.isLayoutRequested) {
            presenter.startWaveformImport(data, computeLinesPerSec(data))
        } else {
            androidView.addOnLayoutChangeListener(OneShotLayoutListener(presenter, data, this))
        }
        // The duration goes through Duration and back to pass the timeline a whole number of
        // milliseconds.
        timelineView.setDurationMs(data.durationMs.milliseconds.inWholeMilliseconds)
        controller.hide()
        markersBinding.setLoopEnabled(true)
        val audio = presenter.audio
        val videoState = audio.videoState
        // The preview's state for this song is worked out from the file and the video state, and
        // then written back onto the same video state.
        val bounds = computeVideoBounds(data, audio.markers, audio.playState, videoState)
        videoState.initialized = bounds.first
        videoState.active = bounds.second
        waveformState.setSource(data)
        // Once a song is loaded, taps on the play-state view no longer fall through to the picker.
        playStateView.isClickable = false

        val metadata = data.metadata
        val coverData = metadata?.artwork
        val cover = if (coverData != null) {
            // The bitmap is decoded to the container's width and the image view's height; a decode
            // failure is logged and the placeholder is used instead.
            val height = imageView.height
            val width = waveformContainer.width
            decodeBitmap(coverData, width, height)
                .onFailure { LoggerHolder.e(it) }
                .getOrNull()
        } else {
            null
        }
        // Falls back to the default title when there is no metadata or it has no title.
        val title = metadata?.title ?: titleView.resources.getString(R.string.audio_title_default)
        val subtitle = metadata?.subtitle

        imageView.clipToOutline = true
        if (cover != null) {
            imageView.setImageBitmap(cover)
        } else {
            imageView.setImageDrawable(placeholder)
        }
        titleView.text = title
        subtitleView.text = subtitle
        // The subtitle is shown only when it has text, so both null and "" hide it.
        subtitleView.visibility = if (!subtitleView.text.isNullOrEmpty()) VISIBLE else GONE
        presenter.onImportLoaded(data)
    }

    var importing: Boolean = false

    /**
     * Sets the scale on the cache waveform and the markers, then returns target and cache lines
     * per second, in that order. Example: a 1080 px wide cache and a 60000 ms file give 1080 *
     * 1000 / 60000 = 18 px per second.
     */
    fun computeLinesPerSec(data: ImportedFile): List<Float> {
        val pxPerSecond = waveformBinding.cache.measuredWidth * 1000f / data.durationMs
        val waveformCache = waveformBinding.cache
        waveformCache.setPxPerSecond(pxPerSecond)
        markersBinding.markersView.setPxPerSecond(pxPerSecond)
        return listOf(waveformBinding.target.linesPerSec, waveformCache.linesPerSec)
    }
}
