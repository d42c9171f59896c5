/*
 * Abstract base for the text cases; its companion and a lazily built serializer are created when
 * the class loads.
 */
package textres;

import app.ui.theme.LazyInitializer;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class TextRes {
    public static final TextResCompanion Companion;
    // Lazily created serializer for all TextRes subtypes
    public static final Object serializerLazy;

    static {
        Companion = new TextResCompanion();
        // PUBLICATION mode may run the initializer on several threads at once, but every reader
        // then sees the first value published.
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(8));
    }
}
