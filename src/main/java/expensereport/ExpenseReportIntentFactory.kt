/*
 * Builds a bare explicit intent that starts ExpenseReportActivity from the given context, with no
 * extras.
 */
package expensereport

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pass.expenseReport.presentation.ExpenseReportActivity

/** Opens the expense report screen. */
object ExpenseReportIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, ExpenseReportActivity::class.java)
}
