/*
 * Supplies the drawable resource id used for the empty-list illustration.
 */
package app.expensereport.list

import androidx.compose.runtime.Composable
import com.norvirio.android.R

@Composable
fun ExpenseReportEmptyContent(): Int = R.drawable.design_illustration_expense_report
