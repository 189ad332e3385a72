package app.expensereport.list

import androidx.compose.runtime.Composable
import app.illustrations.RequestIcon
import app.ui2.Icons

/**
 * Illustration for the empty expense report list.
 */
@Composable
fun ExpenseReportEmptyContent() = RequestIcon(null, Icons.ExpenseReportEmpty)
