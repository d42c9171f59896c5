/*
 * Hosts the navigation layout and keeps the launch intent as pendingIntent until
 * clearPendingIntent is called. Up navigation goes to the NavController found on or above the host
 * view, and a new intent restarts the activity instead of being handled in place.
 */
package com.gardalix.talnevia.navigation

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ActivityCompat
import com.gardalix.talnevia.R
import content.ContextCompat
import launch.PendingIntentHolder
import navigation.NavControllerLookup
import navigation.ParentViewLookup

class NavigationActivity : FragmentActivity(), PendingIntentHolder {

    override var pendingIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start exposes the launch intent; after recreation from saved state the
        // field stays null.
        pendingIntent = if (savedInstanceState == null) intent else null

        window.setBackgroundDrawable(ColorDrawable(ContextCompat.Api23Impl.getColor(this, R.color.windowBackground)))
        setContentView(R.layout.navigation_activity)
    }

    override fun onNavigateUp(): Boolean {
        // Both branches throw when the host id finds no view, so the lookup below always starts
        // from a real view.
        val hostView: View = if (Build.VERSION.SDK_INT >= 28) {
            ActivityCompat.Api28Impl.requireViewById(this, R.id.nv_host_fragment)
        } else {
            findViewById<View>(R.id.nv_host_fragment)
                ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
        }
        // Walk up from the host view to the first view that has a NavController attached
        val navController = generateSequence(hostView, ParentViewLookup.INSTANCE)
            .mapNotNull(NavControllerLookup.INSTANCE)
            .firstOrNull()
            ?: throw IllegalStateException("Activity $this does not have a NavController set on 2131230944")
        return navController.navigateUp()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        pendingIntent = null
        // The new intent is not kept here: finishing and restarting lets the new instance pick it
        // up in onCreate, where savedInstanceState is null.
        finish()
        startActivity(intent)
    }

    override fun clearPendingIntent() {
        pendingIntent = null
    }
}
