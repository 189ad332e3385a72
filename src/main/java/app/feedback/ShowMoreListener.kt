/*
 * Adds paging and detail-opening callbacks to the filter-tap callback.
 */
package app.feedback

import app.model.Chapter

interface ShowMoreListener : ReportTypeListener {
    fun loadNext()
    fun showDetails(data: Chapter)
}
