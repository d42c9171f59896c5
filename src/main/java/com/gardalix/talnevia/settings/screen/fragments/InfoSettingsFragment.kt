/*
 * Builds the info settings presenter from an InfoSettingsComponent supplied by the application,
 * which must implement ControlsConnectorFactory or the safe cast fails with IllegalStateException;
 * unlike most sibling screens, it also passes the dependencies through.
 */
package com.gardalix.talnevia.settings.screen.fragments

import base.SettingsFragment
import components.InfoSettingsComponent
import connector.ControlsConnectorFactory
import dependencies.SettingsDependencies
import presenter.InfoSettingsPresenter
import presenter.SettingsPresenter

class InfoSettingsFragment : SettingsFragment() {

    override fun createPresenter(dependencies: SettingsDependencies): SettingsPresenter {
        val context = requireContext()
        val factory = context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        val component = factory.create(InfoSettingsComponent::class)

        return InfoSettingsPresenter(component, dependencies, this)
    }
}
