/*
 * Builds the import and export settings presenter from a component supplied by the application,
 * which must implement ControlsConnectorFactory or the safe cast fails with IllegalStateException;
 * the dependencies argument is not used.
 */
package com.gardalix.talnevia.settings.screen.fragments

import base.SettingsFragment
import components.ImportExportSettingsComponent
import connector.ControlsConnectorFactory
import dependencies.SettingsDependencies
import presenter.ImportExportSettingsPresenter
import presenter.SettingsPresenter

class ImportExportSettingsFragment : SettingsFragment() {

    override fun createPresenter(dependencies: SettingsDependencies): SettingsPresenter {
        val context = requireContext()
        val factory = context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        return ImportExportSettingsPresenter(factory.create(ImportExportSettingsComponent::class), this)
    }
}
