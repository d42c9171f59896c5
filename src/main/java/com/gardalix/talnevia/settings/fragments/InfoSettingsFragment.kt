/*
 * Builds the info settings screen from an InfoControls connector obtained from the application's
 * ControlsConnectorFactory, and also passes the ScreenStarter through to InfoSettingsScreen.
 */
package com.gardalix.talnevia.settings.fragments

import app.talnevia.core.connectors.ControlsConnectorFactory
import app.talnevia.core.settings.InfoControls
import app.talnevia.core.settings.base.SettingsFragment
import app.talnevia.core.settings.screens.InfoSettingsScreen
import app.talnevia.core.settings.screens.SettingsScreen
import app.talnevia.core.settings.screens.start.ScreenStarter

internal class InfoSettingsFragment : SettingsFragment() {

    override fun createScreen(starter: ScreenStarter): SettingsScreen {
        val context = requireContext()
        // Fails with an IllegalStateException when the application does not implement the factory.
        val infoControls = (context.applicationContext as? ControlsConnectorFactory
            ?: error("Cannot find ControlsConnectorFactory in ${context.applicationContext}"))
            .create(InfoControls::class)

        return InfoSettingsScreen(infoControls, starter, this)
    }
}
