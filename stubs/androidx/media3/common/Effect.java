// Stand-in for androidx.media3.common.Effect (media3 is not served here): the marker type of a
// video effect, as the app's video preview passes one (Presentation) to the Transformer stand-in.
package androidx.media3.common;

public interface Effect {
}
