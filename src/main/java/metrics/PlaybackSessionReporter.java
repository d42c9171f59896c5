/*
 * Collects metrics for the current playback and reports them to an Android PlaybackSession. One
 * PlaybackMetrics.Builder accumulates values for the active session: updatePlaybackState adds
 * stream type, duration and playback type from the timeline. flushMetrics adds underruns and
 * network totals from two maps keyed by session id, reports once and then resets. removeSession
 * flushes when the removed id is the active one, and reportTrackChange sends a separate
 * TrackChangeEvent built from a format. An AttachStateListener that holds a back-reference
 * supplies the id that isActiveSession checks under its lock.
 */
package metrics;

import media.BoxPayload;
import media.ColorInfo;
import media.Period;
import media.TrackGroupInfo;
import media.Timeline;
import media.Window2;

import mediautil.AudioMath;

import app.ui.core.MetricsSession;

import app.timeline.MediaPeriodId;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import android.util.Pair;

import com.google.android.gms.internal.measurement.G1_2;

import java.util.HashMap;

public final class PlaybackSessionReporter {
    /**
     * Key into both network maps for the session being measured; flushMetrics clears it.
     */
    public String activeSessionId;
    public int audioUnderruns;
    public final Context appContext;
    public G1_2 audioSession;
    public BoxPayload audioFormat;
    public boolean hasPendingAudio;
    /**
     * Network totals per session id; flushMetrics reads the active entry, and removeSession drops
     * an id's entries.
     */
    public final HashMap bytesReadByKey;
    public final HashMap transferDurationsMillis;
    public final PlaybackSession playbackSession;
    public int droppedFrameCount;
    public int playedFrameCount;
    /**
     * Set once a field has been written; flushMetrics reports only when this flag and a builder
     * are both present.
     */
    public boolean isMetricsActive;
    public final AttachStateListener listener;
    public PlaybackMetrics.Builder metricsBuilder;
    public int pendingErrorCode;
    /**
     * elapsedRealtime at construction; track events give their time relative to it.
     */
    public final long startTimeMillis;
    /**
     * Scratch Period, and the Window2 in timeline, are overwritten by every updatePlaybackState
     * lookup.
     */
    public final Period period;
    public G1_2 textSession;
    public BoxPayload textFormat;
    public boolean hasPendingVideo;
    public final Window2 timeline;
    public int pendingState;
    public G1_2 videoSession;
    public BoxPayload videoFormat;
    public TrackGroupInfo trackGroupInfo;

    public PlaybackSessionReporter(Context ctx, PlaybackSession playbackSession) {
        Context context = ctx.getApplicationContext();
        this.appContext = context;
        this.playbackSession = playbackSession;
        this.timeline = new Window2();
        this.period = new Period();
        this.bytesReadByKey = new HashMap();
        this.transferDurationsMillis = new HashMap();
        this.startTimeMillis = SystemClock.elapsedRealtime();
        this.droppedFrameCount = 0;
        this.playedFrameCount = 0;
        AttachStateListener listener = new AttachStateListener();
        this.listener = listener;
        // The listener gets its back-reference before construction finishes.
        listener.owner = this;
    }

    /**
     * True only for a non-null session whose v key equals the listener's sessionId, read while
     * holding the listener as the lock.
     */
    public final boolean isActiveSession(G1_2 session) {
        boolean result;
        if (session != null) {
            String key = (String) session.v;
            AttachStateListener listener = this.listener;
            synchronized (listener) {
                result = key.equals(listener.sessionId);
            }
            if (result) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports only when a builder exists and something was recorded. The reset after the if runs
     * in every case, so a call with no builder just clears session state.
     */
    public final void flushMetrics() {
        PlaybackMetrics.Builder builder = this.metricsBuilder;
        if (builder != null && this.isMetricsActive) {
            MetricsBuilders.applyAudioUnderrunCount(builder, this.audioUnderruns);
            MetricsBuilders.resetVideoFramesDropped(this.metricsBuilder);
            MetricsBuilders.resetVideoFramesPlayed(this.metricsBuilder);
            HashMap transferDurations = this.transferDurationsMillis;
            String activeKey = this.activeSessionId;
            Long transferMs = (Long) transferDurations.get(activeKey);
            long readValue = 0;
            // A missing map entry counts as 0 ms, and missing bytes count as 0 below.
            long transferVal = transferMs == null ? 0L : transferMs.longValue();
            MetricsBuilders.applyNetworkTransferDuration(this.metricsBuilder, transferVal);
            HashMap bytesMap = this.bytesReadByKey;
            Long bytesRead = (Long) bytesMap.get(this.activeSessionId);
            if (bytesRead != null) {
                readValue = bytesRead.longValue();
            }
            MetricsBuilders.applyNetworkBytesRead(this.metricsBuilder, readValue);
            // Source 1 is the platform's network value and is used only when more than zero bytes
            // were read. Example: 2048 bytes gives 1, while no entry or 0 gives 0.
            int streamSource = 0;
            if (bytesRead != null) {
                long bytesVal = bytesRead.longValue();
                if (bytesVal > 0) {
                    streamSource = 1;
                }
            }
            MetricsBuilders.applyStreamSource(this.metricsBuilder, streamSource);
            this.playbackSession.reportPlaybackMetrics(this.metricsBuilder.build());
        }
        // With the builder dropped, nothing is reported until a new builder is assigned.
        this.metricsBuilder = null;
        this.activeSessionId = null;
        this.audioUnderruns = 0;
        this.videoFormat = null;
        this.audioFormat = null;
        this.textFormat = null;
        this.isMetricsActive = false;
    }

    /**
     * Returns early when id is null or its period is not in the timeline. Otherwise it writes to
     * metricsBuilder, which must then be non-null.
     */
    public final void updatePlaybackState(Timeline timeline, MediaPeriodId id) {
        int playbackType;
        PlaybackMetrics.Builder builder = this.metricsBuilder;
        if (id == null) {
            return;
        }
        int periodIndex = timeline.getIndexOfPeriod(id.periodUid);
        if (periodIndex == -1) {
            return;
        }
        int streamType = 0;
        Period period = this.period;
        // The period supplies the window index, and the window supplies the media item's colour
        // info and duration.
        timeline.getPeriod(periodIndex, period, false);
        timeline.getWindow(period.windowIndex, this.timeline);
        ColorInfo colorInfo = this.timeline.mediaItem.colorInfo;
        if (colorInfo != null) {
            // A classifyColor result of 0 maps to 3, 1 to 5 and 2 to 4, and any other value to 1;
            // with no colour info the type stays 0.
            int colorClass = AudioMath.classifyColor(colorInfo.colorSpace, colorInfo.colorTransfer);
            if (colorClass != 0) {
                if (colorClass != 1) {
                    if (colorClass != 2) {
                        streamType = 1;
                    } else {
                        streamType = 4;
                    }
                } else {
                    streamType = 5;
                }
            } else {
                streamType = 3;
            }
        }
        EventBuilders.applyStreamType(builder, streamType);
        Window2 window2 = this.timeline;
        // Duration is set only for a known (not -9223372036854775807), non-placeholder,
        // non-dynamic, non-live window, converted from microseconds to milliseconds.
        if (window2.durationUs != -9223372036854775807L && !window2.isPlaceholder && !window2.isDynamic && !window2.isLive()) {
            EventBuilders.applyMediaDuration(builder, AudioMath.usToMs(this.timeline.durationUs));
        }
        // 2 and 1 are the platform's live and on-demand playback types.
        if (this.timeline.isLive()) {
            playbackType = 2;
        } else {
            playbackType = 1;
        }
        EventBuilders.applyPlaybackType(builder, playbackType);
        this.isMetricsActive = true;
    }

    /**
     * Flushes only when id is the active session and the mediaPeriodId is null or hasWindowIndex()
     * is false; the id's network totals are removed either way.
     */
    public final void removeSession(DismissCallback session, String id) {
        MediaPeriodId windowId = session.mediaPeriodId;
        if (!(windowId != null && windowId.hasWindowIndex()) && id.equals(this.activeSessionId)) {
            flushMetrics();
        }
        this.transferDurationsMillis.remove(id);
        this.bytesReadByKey.remove(id);
    }

    public final void reportTrackChange(int playbackState, long stateEventTime, BoxPayload data, int trackType) {
        // Time is relative to construction: with stateEventTime 5000 and startTimeMillis 3000, the
        // event gets 2000 ms.
        TrackChangeEvent.Builder builder = EventBuilders.newTrackChangeEventBuilder(playbackState).setTimeSinceCreatedMillis(stateEventTime - this.startTimeMillis);
        // A null format marks the track as off; otherwise each set field of the format is copied.
        if (data != null) {
            MetricsSession.applyDefaults(builder);
            int changeReason;
            // trackType 1, 2 and 3 give 2, 3 and 4, and any other value gives 1.
            if (trackType != 1) {
                if (trackType != 2) {
                    if (trackType != 3) {
                        changeReason = 1;
                    } else {
                        changeReason = 4;
                    }
                } else {
                    changeReason = 3;
                }
            } else {
                changeReason = 2;
            }
            MetricsSession.applyTrackType(builder, changeReason);
            String name = data.sampleMimeType;
            if (name != null) {
                MetricsSession.applySampleMimeType(builder, name);
            }
            String value = data.label;
            if (value != null) {
                MetricsSession.applyLabel(builder, value);
            }
            String codecs = data.codecs;
            if (codecs != null) {
                MetricsBuilders.applyCodecName(builder, codecs);
            }
            int bitrate = data.bitrate;
            // -1 marks an unset numeric field and is skipped, as is -1.0f for frame rate below.
            if (bitrate != -1) {
                MetricsBuilders.applyBitrate(builder, bitrate);
            }
            int width = data.width;
            if (width != -1) {
                MetricsBuilders.applyWidth(builder, width);
            }
            int height = data.height;
            if (height != -1) {
                MetricsBuilders.applyHeight(builder, height);
            }
            int channelCount = data.channelCount;
            if (channelCount != -1) {
                MetricsBuilders.applyChannelCount(builder, channelCount);
            }
            int sampleRate = data.sampleRate;
            if (sampleRate != -1) {
                MetricsBuilders.applyAudioSampleRate(builder, sampleRate);
            }
            String language = data.language;
            if (language != null) {
                int sdkInt = AudioMath.sdkInt;
                // Splits on every "-" but uses only the first two parts: "en-US" gives "en" plus
                // region "US", and "en" gives no region.
                String[] parts = language.split("-", -1);
                Pair pair = Pair.create(parts[0], parts.length >= 2 ? parts[1] : null);
                EventBuilders.applyLanguage(builder, (String) pair.first);
                Object second = pair.second;
                if (second != null) {
                    EventBuilders.applyLanguageRegion(builder, (String) second);
                }
            }
            float f = data.frameRate;
            if (f != -1.0f) {
                EventBuilders.applyVideoFrameRate(builder, f);
            }
        } else {
            EventBuilders.resetTrackState(builder);
        }
        // Marks metrics active even for a track-only report, so the next flush sends the builder
        // if one exists.
        this.isMetricsActive = true;
        this.playbackSession.reportTrackChangeEvent(builder.build());
    }
}
