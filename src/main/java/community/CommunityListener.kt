/*
 * Sheet controller that also receives community button clicks, keyed by button type.
 */
package community

import app.planner.SheetController
import chargepicker.CommunityButtonType

interface CommunityListener : SheetController {
    fun onButtonClick(type: CommunityButtonType)
}
