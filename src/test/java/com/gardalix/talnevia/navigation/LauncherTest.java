package com.gardalix.talnevia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.controls.ImportEvent;

import events.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.injection.ShadowOutputRate;

/** Job 1: the launcher starts, shows its Compose content with the player's frame, and turns its launch intent into an ImportEvent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowOutputRate.class)
public class LauncherTest {
    @Test
    public void startShowsPlayerFrameAndPostsImport() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/song.mp3"));
        TalneViaNavigationActivity activity = Robolectric.buildActivity(TalneViaNavigationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.findViewById(0x7f0a0060));
        ImportEvent event = (ImportEvent) ((Event) activity.stateFlow.getValue()).consume();
        assertEquals(intent, event.intent);
    }
}
