package com.lorravo.feature.subscriptions.networks.activity

import app.dialogs.EmptyResult
import app.util.helpers.postTypedEvent
import destination.WebViewDestination

/** Follows the subscription's payment page: a succeeded payment reloads the user, so the subscription shows its new status. */
class PaymentRedirectHandler(private val activity: NetworkSubscriptionActivity) : WebViewDestination.Listener {
    override fun onPageRemap() {}

    override fun onFailed() {}

    override fun onPageRender(url: String) {
        if (url.contains("redirect_status=succeeded")) postTypedEvent(activity::class, EmptyResult())
    }

    override fun onOpenApp() {}
}
