/*
 * Shows an info dialog whose Compose content, cancel rules and optional confetti burst come from
 * lazily resolved delegates and Koin. getViewModel supplies the view model, and a subclass may
 * replace it through infoBundle. Koin builds the config from that view model unless
 * presenterContract supplies one. Lifecycle callbacks go to the presenter, and back or outside
 * taps close the dialog through dismiss, which may notify a listener before finish.
 */
package com.lorravo.core.dialogs.info

import android.view.ViewGroup
import app.dialogs2.InfoRoute

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

import basedialog.BaseDialog

import composecontent.content

import contract.InfoDialogContract

import delegates.dialogArgs

import display.Screen

import infodialog.IInfoDialog
import infodialog.InfoDialogConfig
import infodialog.InfoDialogContent

import navigation.Navigator

import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timing.runDelayed

import views.addChild

open class InfoDialog : BaseDialog(), IInfoDialog {

    private val infoPresenter: Lazy<InfoDialogContract.IInfoDialogPresenter> = delegates.presenter(InfoDialogContract)
    private val viewModel: Lazy<InfoDialogContract.IInfoDialogViewModel> = dialogArgs(InfoDialogContract)
    /**
     * Koin builds the config with the current view model as its parameter, so getViewModel must be
     * resolvable when this is first read.
     */
    private val dialogConfig: Lazy<InfoDialogConfig> = viewModel { parametersOf(getViewModel()) }

    /**
     * getDialogConfig is called inside the composable, so a subclass override of it is the one
     * used.
     */
    private val composeContent: Lazy<@Composable () -> Unit> = content {
        InfoDialogContent(this@InfoDialog, getDialogConfig())
    }

    override fun getFlags(): Color = Color(0xFFFFFFFF)

    override fun getContent(): @Composable () -> Unit = composeContent.value

    override fun isCancellable(): Boolean = getViewModel().isCancellable

    override fun isTouchOutsideEnabled(): Boolean = getViewModel().isTouchOutsideEnabled

    /** Back or a tap outside closes a cancelable dialog and tells the route's listener once, not while a button's click closes it. */
    override fun onBackRequested() { if (isCancellable()) dismiss() }

    override fun onClickOutside() { if (isTouchOutsideEnabled()) dismiss() }

    private fun dismiss() {
        // A listener set on this dialog wins; otherwise the navigator's InfoRoute listener is used
        // if it is an InfoListener. If neither exists, nothing is notified, and finish runs in
        // every case.
        if (loadingState.value) (infoListener ?: Navigator.listenerFor(InfoRoute) as? InfoRoute.InfoListener)?.onDismiss(this)
        finish()
    }

    override fun showChart() {
        getViewModel().chartConfig?.also { chartConfig ->
            val root: ViewGroup = window.decorView.findViewById(android.R.id.content)

            val konfettiView: KonfettiView = root.addChild(-1, { context -> KonfettiView(context) }, {})

            // Particles fly in every direction from a strip as wide as the screen at y = -50,
            // above the top edge. Each color has its alpha byte forced opaque, so 0x00FF0000
            // becomes 0xFFFF0000.
            konfettiView.build()
                .addColors(chartConfig.colors.map { colorId ->
                    colorId or 0xFF000000.toInt()
                })
                .setDirection(0.0, 360.0)
                .setSpeed(chartConfig.minSpeed, chartConfig.maxSpeed)
                .setFadeOutEnabled(chartConfig.fadeOutEnabled)
                .setTimeToLive(chartConfig.timeToLive.toLong())
                .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(chartConfig.size))
                .setPosition(0.0f, Screen.width().toFloat(), -50f, -50f)
                .streamFor(chartConfig.particlesPerSecond, chartConfig.emittingDuration.toLong())

            // Remove the view once emission has ended and the last particles have expired
            runDelayed(chartConfig.emittingDuration + chartConfig.timeToLive + chartConfig.timeToLive) {
                // The delay counts timeToLive twice: emittingDuration 2000 and timeToLive 1000
                // wait 4000 before the view is removed.
                root.removeView(konfettiView)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause(this)
    }

    override fun onDestroyView() {
        presenter.onDestroyView(this)
    }

    /**
     * A non-null presenterContract takes precedence, and then the Koin config is never created.
     */
    override fun getDialogConfig(): InfoDialogConfig = presenterContract ?: dialogConfig.value

    /** A subclass that builds its own bundle and view model hands them here instead of the route's. */
    open val infoBundle: InfoRoute.InfoBundle? get() = null
    open val presenterContract: InfoDialogConfig? get() = null

    /** The dialog's view model (see getDialogConfig). */
    val infoViewModel: InfoDialogConfig get() = getDialogConfig()

    open val presenter: InfoDialogContract.IInfoDialogPresenter get() = infoPresenter.value

    /**
     * infoBundle is used if a subclass provides one; otherwise the view model comes from the
     * dialog arguments.
     */
    open fun getViewModel(): InfoDialogContract.IInfoDialogViewModel = infoBundle ?: viewModel.value

    /** Called once the dialog's views are set up; subclasses collect their view model here. */
    open fun bindings() {}

    /**
     * bindings runs only after super.observeEvents returns, so subclass collectors start after the
     * base ones.
     */
    override fun observeEvents() {
        super.observeEvents()
        bindings()
    }
}
