/*
 * Builds the audio-mode settings screen: the application object must implement
 * ControlsConnectorFactory, which supplies an AudioModeControls connector that
 * AudioModeSettingsScreen receives together with this fragment.
 */
package com.gardalix.talnevia.settings.fragments

import app.talnevia.core.connectors.ControlsConnectorFactory
import app.talnevia.core.settings.AudioModeControls
import app.talnevia.core.settings.base.SettingsFragment
import app.talnevia.core.settings.screens.AudioModeSettingsScreen
import app.talnevia.core.settings.screens.SettingsScreen
import app.talnevia.core.settings.screens.start.ScreenStarter

internal class AudioModeSettingsFragment : SettingsFragment() {

    override fun createScreen(starter: ScreenStarter): SettingsScreen {
        val context = requireContext()
        // If the application does not implement the factory, error() throws an
        // IllegalStateException naming the application context.
        val controlsFactory = (context.applicationContext as? ControlsConnectorFactory
            ?: error("Cannot find ControlsConnectorFactory in ${context.applicationContext}"))
            .create(AudioModeControls::class)

        return AudioModeSettingsScreen(controlsFactory, this)
    }
}
