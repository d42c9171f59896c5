/*
 * When invoked, puts a new PlayerFragment into the player host layout under the tag
 * "StretchFragment", replacing any fragment already there.
 */
package app.importer;

import androidx.fragment.app.FragmentManager;

import app.controls.PlayerFragment;

import com.gardalix.talnevia.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Puts the player screen (PlayerFragment, tag "StretchFragment") into the FrameLayout 0x7f0a0060.
 */
public final class PlayerScreenAdder implements Function0<Unit> {
    public final FragmentManager fragmentManager;

    public PlayerScreenAdder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Unit invoke() {
        // commit() schedules the transaction rather than running it, and throws if the fragment
        // manager has already saved its state.
        fragmentManager.beginTransaction()
                .replace(R.id.playerHost, new PlayerFragment(), "StretchFragment")
                .commit();
        return Unit.INSTANCE;
    }
}
