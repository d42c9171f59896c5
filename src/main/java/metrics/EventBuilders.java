/*
 * Static one-line helpers around Android platform builders and views for media metrics, content
 * info, job scheduling and render effects. They let callers such as PlaybackSessionReporter set
 * one field through a plain static call. None of them holds state: each either creates a builder
 * or sets a single value on the one passed in.
 */
package metrics;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.RenderNode;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

public abstract class EventBuilders {
    public static void applyExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
    /**
     * Passing null removes any render effect from the view.
     */
    public static void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }
    public static void applyPlaybackType(PlaybackMetrics.Builder builder, int data) {
        builder.setPlaybackType(data);
    }
    public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String data) {
        builder.setLanguageRegion(data);
    }
    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }
    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }
    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }
    /**
     * The constructor argument is the event's track type; PlaybackSessionReporter passes its
     * playbackState parameter here.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int type) {
        return new TrackChangeEvent.Builder(type);
    }
    public static ContentInfo.Builder newContentInfoBuilder(ClipData data, int source) {
        return new ContentInfo.Builder(data, source);
    }
    /**
     * Always sets expedited to true; no helper here clears it.
     */
    public static void applyExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
    /**
     * Null clears the render effect on the node, as for views above.
     */
    public static void clearRenderEffectNode(RenderNode node) {
        node.setRenderEffect(null);
    }
    public static void applyStreamType(PlaybackMetrics.Builder builder, int type) {
        builder.setStreamType(type);
    }
    public static void applyMediaDuration(PlaybackMetrics.Builder builder, long data) {
        builder.setMediaDurationMillis(data);
    }
    /**
     * Track state 0 is the platform's "off" state, written when a track change carries no format.
     */
    public static void resetTrackState(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }
    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float data) {
        builder.setVideoFrameRate(data);
    }
    public static void applyLanguage(TrackChangeEvent.Builder builder, String data) {
        builder.setLanguage(data);
    }
    /**
     * Flags and link URI go straight to ContentInfo.Builder without checks.
     */
    public static void applyFlags(ContentInfo.Builder builder, int data) {
        builder.setFlags(data);
    }
    public static void applyLinkUri(ContentInfo.Builder builder, Uri data) {
        builder.setLinkUri(data);
    }
}
