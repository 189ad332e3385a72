/*
 * Callback contract for the feedback screens, adding step, page and event handlers to sheet
 * control and navigation callbacks.
 */
package app.help.feedback

import app.analytics.events.SupportEvent
import app.navigation.NavigationCallbacks
import app.planner.SheetController

interface FeedbackPresenter : SheetController, NavigationCallbacks {
    fun selectStep(index: Int)

    fun selectPage(index: Int)

    fun dispatchAction(action: SupportEvent)

    fun dispatchEvent(action: SupportEvent)
}
