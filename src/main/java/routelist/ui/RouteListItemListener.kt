/*
 * Callbacks for selecting, removing or updating a list item by position, plus the inherited sheet
 * control.
 */
package routelist.ui

import app.planner.SheetController

interface RouteListItemListener : SheetController {
    fun onItemSelected(position: Int)
    fun onItemRemoved(position: Int)
    fun onItemUpdated(position: Int)
}
