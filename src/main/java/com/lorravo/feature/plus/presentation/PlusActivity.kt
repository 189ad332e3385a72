/*
 * Hosts the Plus screen in Compose and routes each UI callback to PlusViewModel or to a platform
 * action. The content lambda and the view model are both created lazily. The support contact for
 * openSupport comes from the PlusDestination route arguments.
 */
package com.lorravo.feature.plus.presentation

import androidx.compose.runtime.Composable
import base.BaseComposeActivity
import browser.AboutCguRoute
import destinations.PlusDestination
import app.di.session.SessionModuleHolder
import events.SupportRequest
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import plus.presentation.PlusActivityComposeUI as PlusScreen
import plus.presentation.PlusDialogCallbacks as PlusView
import plus.presentation.PlusViewModel
import composecontent.content as lazyContent
import app.util.helpers.openUrl
import java.util.Locale

internal class PlusActivity : BaseComposeActivity(), PlusView {

    override val content: @Composable () -> Unit by lazyContent {
        PlusScreen(this@PlusActivity, viewModel)
    }

    override val viewModel: PlusViewModel by viewModel()

    /**
     * Parsed from the PlusDestination route; only openSupport reads it, for the support email and
     * subject.
     */
    private val uiState: PlusDestination.Args by routeArgs(PlusDestination)

    override fun observeTheme() {
        // init Koin for this [BaseActivity]
        SessionModuleHolder.module.value
    }

    /**
     * Refreshing reuses the view-ready entry point rather than a separate reload call.
     */
    override fun onRefresh() = viewModel.onViewReady()

    override fun onPrimaryAction() = viewModel.purchase(this)

    override fun restore() = viewModel.restore()

    override fun openSupport() {
        SupportRequest(uiState.supportEmail, uiState.supportSubject)
            .send()
    }

    override fun openWebsite() {
        // The subdomain is the device language code, so a French locale gives an "fr" host,
        // followed by the path of AboutCguRoute.
        openUrl(this, "https://${Locale.getDefault().language}.evstations.example/${AboutCguRoute.path}")
    }

    override fun close() = finish()
}
