/*
 * Draws the expense report screen from the view model's report state and listener.
 */
package app.login.ui

import androidx.compose.runtime.Composable
import app.expense.ui.ExpenseReportContent

@Composable
fun ChargesMapContent(viewModel: ChargesMapViewModel) {
    ExpenseReportContent(
        expenseViewState = viewModel.report.state,
        listener = viewModel.listener
    )
}
