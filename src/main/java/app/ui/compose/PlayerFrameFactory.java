/*
 * A stateless function from Context to FrameLayout. Its shared INSTANCE returns a new, empty host
 * view on every call.
 */
package app.ui.compose;

import android.content.Context;
import android.widget.FrameLayout;

import com.gardalix.talnevia.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Makes the FrameLayout (id 0x7f0a0060) that hosts the player screen (LambdaDispatcher case 13). */
public final class PlayerFrameFactory implements Function1<Context, FrameLayout> {
    public static final PlayerFrameFactory INSTANCE = new PlayerFrameFactory();

    @Override
    public FrameLayout invoke(Context context) {
        Intrinsics.checkNotNull(context, "context");
        FrameLayout view = new FrameLayout(context);
        // Setting the id lets findViewById locate this host view once it is in a view tree.
        view.setId(R.id.playerHost);
        return view;
    }
}
