/*
 * Renders a sheet listing expense reports from the view model's flows, under a title built from
 * the loaded count and a leading button bound to onBack. Each row's expense report button calls
 * onItemRemove and its receipt button calls onItemClick, both with the row index. Reaching the
 * list bottom calls onSubmit only while canLoadMore is true.
 */
package app.expensereport.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import app.ui.SheetSurface
import app.ui.ComposeStatusSuccess
import app.ui.StatusScreen
import androidx.compose.ui.Modifier
import app.theme.LocalColorScheme
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components2.ActionButtons
import app.ui.components2.PanelScreen
import app.ui.list.OnBottomReached
import app.ui.pluralString
import com.norvirio.android.R
import expense.ui.ExpenseActions

@Composable
internal fun ExpenseReport(viewModel: ExpenseReportState, listener: ExpenseListListener) {
    // Collection is lifecycle-aware, so these values stop updating while the lifecycle is below
    // STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val expenseReports by viewModel.expenseReportsFlow.collectAsStateWithLifecycle()
    val canLoadMore by viewModel.canLoadMore.collectAsStateWithLifecycle()

    val lazyListState = rememberLazyListState()
    SheetSurface {
        // The quantity is the loaded row count; with 3 rows, the plurals resource resolves for
        // quantity 3.
        val text = pluralString(R.plurals.generic_expense_report, expenseReports.size)
        val topBar = @Composable {
            ActionButtons.AddButton(listener::onBack)
        }
        PanelScreen(title = text, leadingIcon = topBar, content = {
            StatusScreen(Modifier, uiState ?: ComposeStatusSuccess, LocalColorScheme.current.surfaces.screen.background) {
                LazyColumn(
                    state = lazyListState,
                    contentPadding = PaddingValues(bottom = 48.dp)
                ) {

                    // Each click lambda captures the row index at composition, so callbacks
                    // receive a position in the current expenseReports list.
                    itemsIndexed(expenseReports) { index, expenseReport ->
                        expense.ui.ExpenseActions(
                            viewModel = expenseReport,
                            onExpenseReportButtonClick = { listener.onItemRemove(index) },
                            onReceiptButtonClick = { listener.onItemClick(index) },
                        )
                    }
                }
                // The check reads the latest collected canLoadMore each time the bottom is
                // reached, so onSubmit stops once it turns false.
                lazyListState.OnBottomReached {
                    if (canLoadMore) {
                        listener.onSubmit()
                    }
                }
            }
        })
    }
}
