/*
 * Hosts the stretch screen: it lazily builds a StretchPresenter from a dialog builder, content
 * resolver, activity starter and a callback made by the application's ControlsConnectorFactory. H
 * attaches the presenter to the host toolbar, then creates a ControlsConnector and renders its
 * state flow into the view within lifecycleScope. F and G start and stop that connector, and w
 * drops it. Results for request codes 11012 and 11011 either launch video capture or load a picked
 * URI through the presenter.
 */
package com.gardalix.talnevia.stretch.screen

import android.app.AlertDialog
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import base.BaseFragment

import com.gardalix.talnevia.R

import connectors.ConnectorCallback

import controls.ControlsConnector

import factory.ControlsConnectorFactory

import host.ToolbarHost
import host.renderControls

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import presenter.ActivityStarter
import presenter.StretchPresenter

import util.resolveUri

class StretchFragment : BaseFragment() {

    override val layoutRes = R.layout.stretch_screen

    private var stateJob: Job? = null

    private var controlsConnector: ControlsConnector? = null
    /**
     * Built on first access, so that access must come when K() can supply a context; an
     * application context that is not a ControlsConnectorFactory throws IllegalStateException, and
     * the unchecked as-cast throws if create returns another type.
     */
    private val presenter: StretchPresenter by lazy {
        val context = K()
        StretchPresenter(
            fragment = this,
            alertDialogBuilder = AlertDialog.Builder(context),
            contentResolver = context.contentResolver,
            checkCodes = ActivityStarter(this),
            connectorCallback = (context.applicationContext as? ControlsConnectorFactory
                ?: throw IllegalStateException(
                    "Cannot find ControlsConnectorFactory in ${context.applicationContext}",
                ))
                .create(ConnectorCallback::class) as ConnectorCallback
        )
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Reading the property here forces the lazy construction before the request code is
        // checked.
        val presenter = presenter
        // Once the camera permission is granted, start the video capture
        if (requestCode == 11012) {
            val context = presenter.checkCodes.fragment.F?.n
            // If the context is null or the check is not 0, the result is dropped and nothing is
            // launched.
            if (context != null && context.checkSelfPermission("android.permission.CAMERA") == 0) {
                val starter = presenter.checkCodes
                // The capture is launched with the starter's own requestCode, not with 11012.
                starter.startForResult(Intent("android.media.action.VIDEO_CAPTURE"), starter.requestCode)
            }
        }
    }

    override fun F() {
        super.F()
        // Does nothing until H has assigned a connector, and nothing after w clears it.
        controlsConnector?.start()
    }

    override fun G() {
        super.G()
        controlsConnector?.stop()
    }

    override fun w() {
        super.w()
        controlsConnector = null
    }

    override fun H(view: View) {
        ((F?.m as FragmentActivity?) as? ToolbarHost)?.let { toolbarHost ->
            presenter.attach(toolbarHost.toolbar())
            toolbarHost.showToolbar()
        }

        // Stops any connector from an earlier H call before it is replaced, so the old one is not
        // left running.
        controlsConnector?.stop()
        val context = view.context
        controlsConnector = (context.applicationContext as? ControlsConnectorFactory
            ?: throw IllegalStateException(
                "Cannot find ControlsConnectorFactory in ${context.applicationContext}",
            ))
            .create(
                ControlsConnector::class
            ) as ControlsConnector

        // Cancels the earlier collection so only one job renders into the view.
        stateJob?.cancel()

        // A null stateFlow leaves stateJob null, and then no state is rendered.
        stateJob = controlsConnector?.stateFlow()?.let {
            it.onEach { state -> renderControls(this, view, state) }.launchIn(lifecycleScope)
        }

        controlsConnector?.start()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val presenter = presenter
        l6.a_2.a.a("Check activity request $requestCode: result code $resultCode, intent $data")
        // A picked file came back: hand its content to the presenter
        if (requestCode == 11011 && data != null && resultCode == -1) {
            val uri = data.data
            // A result whose Intent has no URI is ignored without loading anything.
            if (uri != null) {
                presenter.load(resolveUri(uri, presenter.contentResolver))
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
