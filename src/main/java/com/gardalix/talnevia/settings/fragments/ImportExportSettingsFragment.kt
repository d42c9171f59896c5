/*
 * Builds the import/export settings screen from an ImportExportControls connector that the
 * application's ControlsConnectorFactory creates, and hands the connector and this fragment to
 * ImportExportSettingsScreen.
 */
package com.gardalix.talnevia.settings.fragments

import app.talnevia.core.connectors.ControlsConnectorFactory
import app.talnevia.core.settings.ImportExportControls
import app.talnevia.core.settings.base.SettingsFragment
import app.talnevia.core.settings.screens.ImportExportSettingsScreen
import app.talnevia.core.settings.screens.SettingsScreen
import app.talnevia.core.settings.screens.start.ScreenStarter

internal class ImportExportSettingsFragment : SettingsFragment() {

    override fun createScreen(starter: ScreenStarter): SettingsScreen {
        val context = requireContext()
        // The as? cast followed by error() turns an application without the factory into an
        // IllegalStateException, not a ClassCastException.
        val controlsFactory = (context.applicationContext as? ControlsConnectorFactory
            ?: error("Cannot find ControlsConnectorFactory in ${context.applicationContext}"))
            .create(ImportExportControls::class)

        return ImportExportSettingsScreen(controlsFactory, this)
    }
}
