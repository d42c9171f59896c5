package metrics;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

/**
 * Further static helpers that set single fields on PlaybackMetrics and TrackChangeEvent builders
 * for PlaybackSessionReporter. Most return void and change the builder in place. The two player
 * helpers instead return the builder from its setter, so a caller can chain them.
 */
public abstract class MetricsBuilders {
    /**
     * PlaybackSessionReporter passes 1 when bytes were read over the network and 0 otherwise.
     */
    public static void applyStreamSource(PlaybackMetrics.Builder builder, int source) {
        builder.setStreamSource(source);
    }
    public static void applyHeight(TrackChangeEvent.Builder builder, int data) {
        builder.setHeight(data);
    }
    public static void applyChannelCount(TrackChangeEvent.Builder builder, int data) {
        builder.setChannelCount(data);
    }
    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int data) {
        builder.setAudioSampleRate(data);
    }
    /**
     * Writes a fixed player-name string rather than a caller value.
     */
    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }
    /**
     * Writes zero dropped frames regardless of any counts the caller tracks; the played-frames
     * helper below does the same.
     */
    public static void resetVideoFramesDropped(PlaybackMetrics.Builder builder) {
        builder.setVideoFramesDropped(0);
    }
    public static void applyDrmType(PlaybackMetrics.Builder builder, int data) {
        builder.setDrmType(data);
    }
    public static void applyNetworkTransferDuration(PlaybackMetrics.Builder builder, long data) {
        builder.setNetworkTransferDurationMillis(data);
    }
    public static void applyBitrate(TrackChangeEvent.Builder builder, int data) {
        builder.setBitrate(data);
    }
    public static void applyCodecName(TrackChangeEvent.Builder builder, String data) {
        builder.setCodecName(data);
    }
    /**
     * Writes a fixed player-version string.
     */
    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.5.1");
    }
    public static void resetVideoFramesPlayed(PlaybackMetrics.Builder builder) {
        builder.setVideoFramesPlayed(0);
    }
    public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int data) {
        builder.setAudioUnderrunCount(data);
    }
    public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long data) {
        builder.setNetworkBytesRead(data);
    }
    public static void applyWidth(TrackChangeEvent.Builder builder, int data) {
        builder.setWidth(data);
    }
}
