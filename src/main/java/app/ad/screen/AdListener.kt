/*
 * Combines the ad view and sheet callbacks and adds a request to close the ad.
 */
package app.ad.screen

import ad.view.AdUiListener
import app.planner.SheetController

interface AdListener : AdUiListener, SheetController {
    fun closeAd()
}
