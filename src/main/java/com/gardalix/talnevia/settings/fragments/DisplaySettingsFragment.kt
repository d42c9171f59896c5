/*
 * Builds the display settings screen: the application's ControlsConnectorFactory supplies a
 * DisplayControls connector, and DisplaySettingsScreen receives it together with this fragment.
 */
package com.gardalix.talnevia.settings.fragments

import app.talnevia.core.connectors.ControlsConnectorFactory
import app.talnevia.core.settings.DisplayControls
import app.talnevia.core.settings.base.SettingsFragment
import app.talnevia.core.settings.screens.DisplaySettingsScreen
import app.talnevia.core.settings.screens.SettingsScreen
import app.talnevia.core.settings.screens.start.ScreenStarter

internal class DisplaySettingsFragment : SettingsFragment() {

    override fun createScreen(starter: ScreenStarter): SettingsScreen {
        val context = requireContext()
        // A missing factory stops screen creation: error() throws with the application context in
        // the message.
        val controlsFactory = (context.applicationContext as? ControlsConnectorFactory
            ?: error("Cannot find ControlsConnectorFactory in ${context.applicationContext}"))
            .create(DisplayControls::class)

        return DisplaySettingsScreen(controlsFactory, this)
    }
}
