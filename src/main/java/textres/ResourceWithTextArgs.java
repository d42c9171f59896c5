/*
 * TextRes case pairing a resource id with a list of TextRes arguments, so each argument can itself
 * be another TextRes case, nested to any depth.
 */
package textres;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class ResourceWithTextArgs extends TextRes {
    public static final ResourceWithTextArgsCompanion Companion;
    public static final KSerializer[] serializers;

    static {
        Companion = new ResourceWithTextArgsCompanion();
        final KSerializer[] elementSerializers = new KSerializer[2];
        elementSerializers[0] = null;
        // Building this list serializer calls TextRes.Companion.serializer(), which forces the
        // shared lazy TextRes serializer when this class initializes.
        elementSerializers[1] = new ArrayListSerializer(TextRes.Companion.serializer());
        serializers = elementSerializers;
    }

    public final int resId;
    public final List<TextRes> args;

    public ResourceWithTextArgs(final int resId, final List<TextRes> args) {
        this.resId = resId;
        this.args = args;
    }
}
