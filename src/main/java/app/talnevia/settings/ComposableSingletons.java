/*
 * Creates one composable lambda around IconComposable.INSTANCE at class load, so every caller
 * shares the same instance and key.
 */
package app.talnevia.settings;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        androidx.compose.runtime.internal.ComposableLambda composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-955554587, false, IconComposable.INSTANCE);
        lambda = composableLambda;
    }
}
