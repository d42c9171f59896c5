package com.gardalix.talnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.controls.PlayerFragment;
import app.injection.ShadowOutputRate;
import com.gardalix.talnevia.navigation.TalneViaNavigationActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowOutputRate.class)
public class AppStartTest {
    @Test
    public void theAppStartsFromItsManifestOnThePlayerScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TalneViaApp);
        AndroidHost.serveBindings();
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(AndroidHost.launcher()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TalneViaNavigationActivity.class, activity.getClass());
        Fragment player = activity.getSupportFragmentManager().findFragmentByTag("StretchFragment");
        assertTrue(player instanceof PlayerFragment);
        assertNotNull(player.getView());
    }
}
