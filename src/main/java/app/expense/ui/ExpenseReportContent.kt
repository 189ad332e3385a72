package app.expense.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.surface.contentSurface
import app.ui.components3.ChipItemModel
import app.ui.screens.ContentRouter

/** What the expense-report section of a charge list shows: the row that opens the expense reports and the one that explains them. */
class ExpenseReportViewState(val seeExpenseReports: ChipItemModel, val understandExpenseReports: ChipItemModel)

/** The expense-report section above a charge list: its rows go to [listener]'s expense-report answers. */
@Composable
fun ExpenseReportContent(expenseViewState: ExpenseReportViewState, listener: ExpenseReportListener) {
    contentSurface(modifier = Modifier.padding(top = 16.dp)) {
        Column {
            ContentRouter.route(expenseViewState.seeExpenseReports, listener::onViewExpenseReportClick)
            ContentRouter.route(expenseViewState.understandExpenseReports, listener::onUnderstandExpenseReportClick)
        }
    }
}
