package app.talnevia.settings;

public abstract class ComposableSingletons {
    /**
     * Created once, wrapping IconComposable, and reused as the icon of the studio-app item.
     */
    public static final W.a_2 lambda;

    static {
        W.a_2 composableLambda = new W.a_2(-955554587, IconComposable.INSTANCE, false);
        lambda = composableLambda;
    }
}
