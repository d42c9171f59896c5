/*
 * Holds one ComposableLambda, built once at class load around the StereoOptionsContent singleton,
 * so every use of the stereo radio group shares that instance.
 */
package settingsui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeHolder {

    public static final ComposableLambda content;

    static {
        final StereoOptionsContent invoke = StereoOptionsContent.INSTANCE;
        ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1086164597, false, invoke);
        content = composableLambda;
    }
}
