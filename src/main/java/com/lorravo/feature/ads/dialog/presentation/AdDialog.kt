package com.lorravo.feature.ads.dialog.presentation

import ad.view.AdViewModel
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ad.screen.AdListener
import app.ad.screen.AdScreen
import app.dialogs.BaseComposeDialog
import app.dialogs.DialogComposeView
import app.route.AdDialogRoute
import navigation.Navigator

/**
 * The dialog that shows a map ad once it has loaded (the ad is the route's listener, see
 * home.dialogs.AdDialogListener); its close button, a tap on the backdrop and the ad's own close
 * all close it.
 */
class AdDialog : BaseComposeDialog(), AdListener {

    private val presenter = DialogComposeView()

    private val ad get() = Navigator.listenerFor(AdDialogRoute) as? AdViewModel

    override fun presenter(): DialogComposeView = presenter

    override val backgroundColor: @Composable () -> Color = { Color.Transparent }

    override val dialogContent: @Composable () -> Unit = {
        ad?.let { AdScreen.AdContent(it, this) }
    }

    override fun initViews() {
        if (ad == null) finish()
    }

    override fun closeAd() = finish()

    override fun onBack() = finish()

    override fun onSubmitted() = finish()

    override fun onAdLoaded() = Unit

    override fun onAdClosed() = finish()

    override fun onAdClicked() = Unit

    override fun onAdFailed() = finish()
}
