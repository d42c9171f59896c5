package com.gardalix.talnevia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.gardalix.talnevia.AndroidHost;
import com.gardalix.talnevia.R;
import com.gardalix.talnevia.TalneViaApp;

import app.controls.PlayerFragment;
import app.talnevia.screen.TalneViaViewModel;

import events.Event;

import kotlin.Lazy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.injection.ShadowOutputRate;

/** The app starts from its manifest; its launcher shows its Compose content with the player screen in its frame and hands its launch intent to the player screen as an ImportEvent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowOutputRate.class)
public class LauncherTest {
    @Test
    public void startShowsPlayerFrameAndPostsImport() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/song.mp3"));
        assertTrue(RuntimeEnvironment.getApplication() instanceof TalneViaApp);
        AndroidHost.serveBindings();
        TalneViaNavigationActivity activity = (TalneViaNavigationActivity) Robolectric.buildActivity(AndroidHost.launcher(), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.findViewById(0x7f0a0060));
        Fragment player = activity.getSupportFragmentManager().findFragmentByTag("StretchFragment");
        assertTrue(player instanceof PlayerFragment);
        assertNotNull(player.getView());
        // The launch intent's ImportEvent went through the one flow and the player screen took it.
        Event event = (Event) activity.stateFlow.getValue();
        assertTrue(event.getConsumed());
        // The toolbar's settings item opens the settings sheet; back closes it before it would
        // leave the launcher.
        TalneViaViewModel vm = (TalneViaViewModel) ((Lazy) activity.viewModelLazy).getValue();
        ((Toolbar) activity.findViewById(R.id.playerToolbar)).getMenu().performIdentifierAction(R.id.menuSettings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, vm.visibleFlow.getValue());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(false, vm.visibleFlow.getValue());
        assertFalse(activity.isFinishing());
    }
}
