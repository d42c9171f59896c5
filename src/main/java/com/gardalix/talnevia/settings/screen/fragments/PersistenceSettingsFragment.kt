/*
 * Builds the persistence settings presenter from a PersistenceSettingsComponent supplied by the
 * application, which must implement ControlsConnectorFactory or the safe cast fails with
 * IllegalStateException; the dependencies argument is not used.
 */
package com.gardalix.talnevia.settings.screen.fragments

import base.SettingsFragment
import components.PersistenceSettingsComponent
import connector.ControlsConnectorFactory
import dependencies.SettingsDependencies
import presenter.PersistenceSettingsPresenter
import presenter.SettingsPresenter

class PersistenceSettingsFragment : SettingsFragment() {

    override fun createPresenter(
        dependencies: SettingsDependencies
    ): SettingsPresenter {
        val context = requireContext()
        val factory = context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        val component = factory.create(PersistenceSettingsComponent::class)

        return PersistenceSettingsPresenter(component, this)
    }
}
