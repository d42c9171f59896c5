/*
 * Builds the display settings presenter from a DisplaySettingsComponent supplied by the
 * application, which must implement ControlsConnectorFactory or the safe cast fails with
 * IllegalStateException; the dependencies argument is not used.
 */
package com.gardalix.talnevia.settings.screen.fragments

import base.SettingsFragment
import components.DisplaySettingsComponent
import connector.ControlsConnectorFactory
import dependencies.SettingsDependencies
import presenter.DisplaySettingsPresenter
import presenter.SettingsPresenter

class DisplaySettingsFragment : SettingsFragment() {

    override fun createPresenter(
        dependencies: SettingsDependencies
    ): SettingsPresenter {
        val context = requireContext()
        val factory = context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        val component = factory.create(DisplaySettingsComponent::class)

        return DisplaySettingsPresenter(component, this)
    }
}
