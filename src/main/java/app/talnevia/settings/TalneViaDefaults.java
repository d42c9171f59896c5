/*
 * Fallback audio mode, STEREO, used when no valid mode is stored.
 */
package app.talnevia.settings;

import com.gardalix.audiocore.generated.AudioMode;

public abstract class TalneViaDefaults {
    public static final AudioMode DEFAULT_MODE = AudioMode.STEREO;
}
