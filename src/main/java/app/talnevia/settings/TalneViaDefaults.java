package app.talnevia.settings;

public abstract class TalneViaDefaults {
    /**
     * Used when no audio mode is stored or when the stored name is not a valid constant.
     */
    public static final DismissCallback DEFAULT_MODE = DismissCallback.STEREO;
}
