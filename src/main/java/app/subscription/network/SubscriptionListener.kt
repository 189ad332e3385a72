/*
 * Callbacks for the subscription screen's buttons and popups; the see-prices action falls back to
 * the know-more action unless overridden.
 */
package app.subscription.network

import app.planner.SheetController

interface SubscriptionListener: SheetController {
    fun onRetryClick()
    fun onKnowMoreClick()
    fun onSeePricesClick() = onKnowMoreClick()
    fun onCloseClick()
    fun onBackClick()
    fun orderPass()
    fun onAutoRenewChanged(enabled: Boolean)
    fun onResiliationClick()
}
