/*
 * Assembles the index settings screen from several collaborators, each obtained through the
 * application acting as a connector factory. An IndexSettingsModel combines activity-level state
 * with stored settings, IndexSettingsController drives rendering, routes and feature indexing, and
 * IndexSettingsPresenter wraps that controller with back handling, a dialog builder and the
 * wait-screen lifecycle. Every lookup throws IllegalStateException when the cast to the factory
 * fails.
 */
package com.gardalix.talnevia.settings.screen.fragments

import android.app.AlertDialog
import android.view.ViewGroup
import base.SettingsFragment
import connector.ActivityControlsConnectorFactory
import connector.ControlsConnectorFactory
import controller.IndexSettingsController
import dependencies.SettingsDependencies
import lifecycle.lifecycleCoroutineScope
import model.IndexSettingsModel
import model.SettingsActivityModel
import model.SettingsStorage
import presenter.IndexSettingsPresenter
import presenter.SettingsPresenter
import render.SettingsRenderer
import shortcuts.FeatureSetIndexer
import shortcuts.SettingsRoutes
import shortcuts.ShortcutWaitScreenLifecycle

class IndexSettingsFragment : SettingsFragment() {

    override fun createPresenter(dependencies: SettingsDependencies): SettingsPresenter {
        val context = requireContext()
        // The fragment's view must already exist when createPresenter runs, or error throws
        // IllegalStateException; the viewLifecycleOwner used below has the same requirement.
        val root = view as? ViewGroup ?: error("Root ViewGroup is not available")

        val activity = requireActivity()
        val activityFactory = activity.applicationContext as? ActivityControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${activity.applicationContext}")
        // This factory also receives the activity itself, unlike the context-only factories used
        // below.
        val activityViewModel = activityFactory.create(activity, SettingsActivityModel::class)

        val storageFactory = context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        val settingsStorage = storageFactory.create(SettingsStorage::class)

        val model = IndexSettingsModel(activityViewModel, settingsStorage)
        val uiScope = viewLifecycleOwner.lifecycleCoroutineScope()

        val renderer = SettingsRenderer(context)
        val routesFactory = context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        val routes = routesFactory.create(SettingsRoutes::class)

        val indexerFactory = context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}")
        val featureSetIndexer = indexerFactory.create(FeatureSetIndexer::class)

        // Despite its local name, this is the controller; the SettingsPresenter actually returned
        // is built around it next.
        val presenter = IndexSettingsController(
            uiScope,
            renderer,
            model,
            this,
            routes,
            viewLifecycleOwner,
            featureSetIndexer
        )
        val onBackDispatcher = requireActivity().onBackPressedDispatcher

        // The fragment fills two constructor slots, and a second coroutine scope is taken from the
        // same view lifecycle owner.
        return IndexSettingsPresenter(
            dependencies,
            this,
            viewLifecycleOwner.lifecycleCoroutineScope(),
            this,
            presenter,
            onBackDispatcher,
            root,
            AlertDialog.Builder(context),
            (context.applicationContext as? ControlsConnectorFactory
                ?: throw IllegalStateException("Cannot find ControlsConnectorFactory in ${context.applicationContext}"))
                .create(ShortcutWaitScreenLifecycle::class)
        )
    }
}
