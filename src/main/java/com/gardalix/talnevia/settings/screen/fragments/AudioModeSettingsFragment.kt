/*
 * Builds the audio mode settings presenter from an AudioModeSettingsComponent supplied by the
 * application, which must implement ControlsConnectorFactory or the safe cast fails with
 * IllegalStateException; the dependencies argument is not used.
 */
package com.gardalix.talnevia.settings.screen.fragments

import base.SettingsFragment
import components.AudioModeSettingsComponent
import connector.ControlsConnectorFactory
import dependencies.SettingsDependencies
import presenter.AudioModeSettingsPresenter
import presenter.SettingsPresenter

class AudioModeSettingsFragment : SettingsFragment() {

    override fun createPresenter(
        dependencies: SettingsDependencies
    ): SettingsPresenter {
        val context = requireContext()
        val factory = context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        val component = factory.create(AudioModeSettingsComponent::class)

        return AudioModeSettingsPresenter(component, this)
    }
}
