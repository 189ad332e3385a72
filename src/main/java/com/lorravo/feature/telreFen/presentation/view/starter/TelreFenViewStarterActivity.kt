package com.lorravo.feature.telreFen.presentation.view.starter

import androidx.compose.runtime.Composable
import app.util.helpers.collectForViewModel
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import presenter.Presenter
import presenter.PresenterActivity
import remotechargeevents.OpenTelreFenEvent
import app.route.TelreFenRoute
import app.route.TelreFenStarterRoute
import navigation.routeArgs
import setup.setUpRemoteChargeStarter
import transitions.ActivityTransition
import telrefen.starter.TelreFenStarterContent
import viewmodel.RemoteChargeViewStarterViewModel

class TelreFenViewStarterActivity : PresenterActivity() {

    /**
     * Navigation arguments are read lazily, so they are only touched once the view model is first
     * created.
     */
    private val args by routeArgs(TelreFenStarterRoute)

    /**
     * Passes args.primary and args.secondary as positional Koin parameters, so their order must
     * match the view model's definition.
     */
    private val viewModel: RemoteChargeViewStarterViewModel by viewModel {
        parametersOf(args.primary, args.secondary)
    }

    private val composeContent: @Composable () -> Unit by lazyOf(
        @Composable { TelreFenStarterContent(viewModel = viewModel) }
    )

    override fun getPresenter(): Presenter = viewModel

    override fun initViews() {
        setUpRemoteChargeStarter()
    }

    override fun getComposeContent() = composeContent

    override fun getTransitions() = ActivityTransition.Presets.defaultTransition()

    /**
     * On OpenTelreFenEvent, navigates to TelreFenRoute carrying the event's telreFen
     * and this screen's flag, passing true as the third argument.
     */
    override fun observeEvents() {
        super.observeEvents()
        collectForViewModel(OpenTelreFenEvent::class) { event ->
            Navigation.navigator(this@TelreFenViewStarterActivity)
                .navigate(TelreFenRoute, TelreFenRoute.Args(event.telreFen, args.flag), true)
        }
    }
}
