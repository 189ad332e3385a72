/*
 * Wraps a ReportListener as a no-argument callback that calls onCancelClick.
 */
package app.filters.ui

class ClearSearchAction(private val listener : app.expensereport.screen.ReportListener) : () -> Unit{
    override fun invoke() {
        listener.onCancelClick()
    }
}
