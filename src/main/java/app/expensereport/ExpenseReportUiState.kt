/*
 * Immutable snapshot of what the expense report screen shows: a chip, a title and two button
 * states.
 */
package app.expensereport

import app.ui.components3.ButtonState
import app.ui.components3.ChipViewModel

data class ExpenseReportUiState(
    val chipViewModel: ChipViewModel,
    val title: String,
    val expenseReportButton: ButtonState,
    val receiptButton: ButtonState
)
