/*
 * Assembles the index settings screen, the only screen in these fragments that receives the
 * ScreenStarter. Activity commands and application commands are combined into Commands.
 * IndexSettings uses those with localized texts and a preset adapter. The screen also gets app
 * info, the activity's back-press dispatcher and the fragment's root view, and both IndexSettings
 * and the screen share the view lifecycle scope.
 */
package com.gardalix.talnevia.settings.fragments

import app.talnevia.core.commands.ActivityCommands
import app.talnevia.core.commands.AppCommands
import app.talnevia.core.commands.Commands
import app.talnevia.core.connectors.ActivityConnectorFactory
import app.talnevia.core.connectors.ControlsConnectorFactory
import app.talnevia.core.connectors.ui.Texts
import app.talnevia.core.index.IndexSettings
import app.talnevia.core.info.AppInfo
import app.talnevia.core.info.presets.PresetAdapter
import app.talnevia.core.settings.base.SettingsFragment
import app.talnevia.core.settings.screens.IndexSettingsScreen
import app.talnevia.core.settings.screens.SettingsScreen
import app.talnevia.core.settings.screens.start.ScreenStarter

import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

internal class IndexSettingsFragment : SettingsFragment() {

    override fun createScreen(starter: ScreenStarter): SettingsScreen {
        val context = requireContext()
        // The fragment's view must already exist and be a ViewGroup, so this can only run after
        // the view is created; otherwise error() throws.
        val root = view as? ViewGroup ?: error("Root ViewGroup is not available")
        val activity = requireActivity()
        // These commands are created for the current activity through ActivityConnectorFactory.
        // Every other connector here comes from ControlsConnectorFactory, which takes no activity.
        val indexCommands = (activity.applicationContext as? ActivityConnectorFactory
            ?: error("Cannot find ControlsConnectorFactory in ${activity.applicationContext}"))
            .create(activity, ActivityCommands::class)
        val commands = Commands(
            indexCommands,
            (context.applicationContext as? ControlsConnectorFactory
                ?: error("Cannot find ControlsConnectorFactory in ${context.applicationContext}"))
                .create(AppCommands::class),
        )
        // The view lifecycle scope is cancelled when the fragment's view is destroyed, so
        // coroutines started in it end with the view, not with the fragment.
        val indexSettings = IndexSettings(
            viewLifecycleOwner.lifecycleScope,
            Texts(context),
            commands,
            this,
            (context.applicationContext as? ControlsConnectorFactory
                ?: error("Cannot find ControlsConnectorFactory in ${context.applicationContext}"))
                .create(PresetAdapter::class),
        )

        val dispatcher = requireActivity().onBackPressedDispatcher
        val scope = viewLifecycleOwner.lifecycleScope
        val talneviaInfo = (context.applicationContext as? ControlsConnectorFactory
            ?: error("Cannot find ControlsConnectorFactory in ${context.applicationContext}"))
            .create(AppInfo::class)

        return IndexSettingsScreen(
            starter,
            this,
            scope,
            this,
            indexSettings,
            talneviaInfo,
            dispatcher,
            root,
        )
    }
}
