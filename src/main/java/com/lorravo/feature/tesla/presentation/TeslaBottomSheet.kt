package com.lorravo.feature.tesla.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import app.analytics.events.OpenTeslaLinkingLinkEvent
import app.analytics.events.ScreenViewEvent
import app.core2.TransitionAnim
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.di15.DiModules
import emptypass.EmptyPassFragment
import tesla.link.TeslaLinkActions
import tesla.link.TeslaLinkViewModel
import teslalinkui.TeslaLinkScreen

class TeslaBottomSheet : BaseActivity(), TeslaLinkActions {

    private val viewModel: TeslaLinkViewModel by viewModel()

    override fun presenter(): DialogComposeView = viewModel

    /**
     * The lambda reads viewModel only when composition runs, so the lazy Koin delegate resolves
     * after the activity exists rather than during construction.
     */
    private val content: @Composable () -> Unit = {
        TeslaLinkScreen(
            viewModel,
            actions = this
        )
    }

    override fun composeContent() = content

    override val transitions: TransitionAnim
        get() = TransitionAnim.none

    override fun initViews() = DiModules.module.value

    override fun onBack() = finish()

    override fun onSubmitted() = finish()

    override fun goToOrderPass() = EmptyPassFragment().show(supportFragmentManager, null)

    override fun onDismiss() {
        // Only reports a screen view; nothing here closes the activity.
        ScreenViewEvent(ScreenViewEvent.Screen.Tesla_Link).send()
    }

    override fun onConfirm() {
        OpenTeslaLinkingLinkEvent().send()
        val intent1 = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("tesla://")
        }
        try {
            startActivity(intent1)
        } catch (e: Exception) {
            // Tesla app not installed: open its Play Store page instead
            val intent2 = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.teslamotors.tesla")
                // Pinning the package to com.android.vending opens the listing in the store app
                // rather than in a browser.
                setPackage("com.android.vending")
            }
            startActivity(intent2)
        }
    }
}
