package settingsui;

import app.collections.ComposableLambda;

public abstract class ComposeHolder {

    /**
     * One shared composable wrapping the stereo options body, built once when the class loads.
     */
    public static final ComposableLambda content;

    static {
        final StereoOptionsContent invoke = StereoOptionsContent.INSTANCE;
        ComposableLambda composableLambda = new ComposableLambda(1086164597, invoke, false);
        content = composableLambda;
    }
}
