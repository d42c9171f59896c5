/*
 * Builds the transport settings presenter from a TransportSettingsComponent supplied by the
 * application, which must implement ControlsConnectorFactory or the safe cast fails with
 * IllegalStateException; the dependencies argument is not used.
 */
package com.gardalix.talnevia.settings.screen.fragments

import base.SettingsFragment
import components.TransportSettingsComponent
import connector.ControlsConnectorFactory
import dependencies.SettingsDependencies
import presenter.SettingsPresenter
import presenter.TransportSettingsPresenter

class TransportSettingsFragment : SettingsFragment() {

    override fun createPresenter(
        dependencies: SettingsDependencies
    ): SettingsPresenter {
        val context = requireContext()
        val factory = context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        val component = factory.create(TransportSettingsComponent::class)

        return TransportSettingsPresenter(component, this)
    }
}
