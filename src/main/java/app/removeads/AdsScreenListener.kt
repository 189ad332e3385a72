/*
 * Screen callbacks: connector and ad events plus remove-ads and purchase-screen requests.
 */
package app.removeads

import ad.view.AdUiListener
import app.connector.ConnectorListener

interface AdsScreenListener : ConnectorListener, AdUiListener {
    fun removeAds()
    fun openPurchaseScreen()
}
