/*
 * Declares what a screen reads for the expense-report list: the mapped rows, the overall status
 * entry, and whether another page may load.
 */
package app.expensereport.list

import app.expensereport.ExpenseReportUiState
import app.ui.ListEntry as ComposeStatusMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface ExpenseReportState {
    val expenseReportsFlow: StateFlow<List<ExpenseReportUiState>>
    val uiState: StateFlow<ComposeStatusMessage?>
    val canLoadMore: MutableStateFlow<Boolean>
}
