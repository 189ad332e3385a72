package com.lorravo.feature.plus.presentation

import androidx.compose.runtime.Composable
import base.BaseActivity
import core.SystemBarStyle
import destinations.PlusDestination
import di.PlusModules
import events.SupportRequest
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import plus.PlusScreen
import plus.PlusView
import plus.PlusViewModel
import screen.lazyContent
import ui.openBrowser
import web.WebAction

internal class PlusActivity : BaseActivity(), PlusView {

    /**
     * The screen is built lazily, so the view model is only created the first time the content is
     * needed.
     */
    override val content: @Composable () -> Unit by lazyContent {
        PlusScreen(this@PlusActivity, viewModel)
    }

    override val viewModel: PlusViewModel by viewModel()

    /**
     * These arguments come from the destination that opened this activity and supply the support
     * email and subject.
     */
    private val uiState: PlusDestination.Args by routeArgs(PlusDestination)

    override fun getSystemBarStyle() = SystemBarStyle.standard()

    /**
     * Dependencies are loaded before the view model is first used, because the view model is
     * resolved through Koin.
     */
    override fun injectDependencies() {
        // init Koin for this [BaseActivity]
        PlusModules.loader.value
    }

    override fun onRefresh() = viewModel.refresh()

    /**
     * The activity itself is passed to the purchase flow, which may need it to start a purchase.
     */
    override fun onPrimaryAction() = viewModel.startPurchase(this)

    override fun openSupport() {
        SupportRequest(uiState.supportEmail, uiState.supportSubject)
            .send()
    }

    override fun openWebsite() {
        openBrowser(WebAction.CGU.toUri())
    }

    override fun close() = finish()
}
