/*
 * Review screen callbacks for search, input, busy state, dismissal and link taps.
 */
package app.review2

import app.planner.SheetController

interface ReviewScreenEvents : SheetController {
    fun onSearchChanged(query: String)
    fun onInputChanged(text: String)
    fun setBusy(busy: Boolean)
    fun onDismiss()
    fun onOpenLinkClick()
}
