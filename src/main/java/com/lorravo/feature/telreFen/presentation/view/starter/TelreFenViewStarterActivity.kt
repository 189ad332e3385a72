/*
 * Activity that shows the starter Compose content for a session and navigates onward when its view
 * model emits an open event. Route arguments supply the session id and station for the view model,
 * and the autoStart flag passed on at navigation. The view model also serves as the presenter.
 */
package com.lorravo.feature.telreFen.presentation.view.starter

import androidx.compose.runtime.Composable
import app.util.helpers.collectForViewModel
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.dialogs.DialogComposeView as Presenter
import app.dialogs.BaseActivity as PresenterActivity
import app.telrefen.events.TelreFenEvent as OpenTelreFenEvent
import app.route.TelreFenViewRoute as TelreFenRoute
import app.route.TelreFenRoute as TelreFenStarterRoute
import navigation.routeArgs
import app.di12.AppModules
import app.core2.TransitionAnim
import telrefen.starter.TelreFenStarterContent
import remotesession.RemoteChargeSessionViewModel as RemoteChargeViewStarterViewModel

class TelreFenViewStarterActivity : PresenterActivity() {

    private val args: TelreFenStarterRoute.TelreFenArgs by routeArgs(TelreFenStarterRoute)

    /**
     * The view model is built lazily from the session id and station in args, so args must be
     * readable by the time it is first accessed.
     */
    private val viewModel: RemoteChargeViewStarterViewModel by viewModel {
        parametersOf(args.sessionId, args.station)
    }

    /**
     * lazyOf holds an already created lambda, so the same composable instance is returned on every
     * call.
     */
    private val composeContent: @Composable () -> Unit by lazyOf(
        @Composable { TelreFenStarterContent(viewModel = viewModel) }
    )

    override fun presenter(): Presenter = viewModel

    override fun initViews() {
        AppModules.initialize()
    }

    override fun composeContent() = composeContent

    override val transitions get() = TransitionAnim.none

    /**
     * On OpenTelreFenEvent, navigates to TelreFenRoute carrying the event's telreFen
     * and this screen's flag, passing true as the third argument.
     */
    override fun observeEvents() {
        // The base observers are registered before this screen's own event handler is added.
        super.observeEvents()
        collectForViewModel(OpenTelreFenEvent::class) { event ->
            Navigation.navigator(this@TelreFenViewStarterActivity)
                .navigate(TelreFenRoute, TelreFenRoute.Args(event.telreFen, args.autoStart), true)
        }
    }
}
