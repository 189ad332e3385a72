/*
 * Receives the SortOrder of whichever filter button is tapped.
 */
package app.feedback

import app.model.SortOrder

interface ReportTypeListener {
    fun onTypeSelected(type: SortOrder)
}
