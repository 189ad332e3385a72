/*
 * Exposes IntentFactory.createIntent for ExpenseReportActivity as a (Context) -> Intent. It only
 * builds the Intent; starting the activity is left to the caller.
 */
package app.expense

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.pass.expenseReport.presentation.ExpenseReportActivity

class ExpenseReportLauncher : (Context) -> Intent {
    override fun invoke(context: Context): Intent {
        return IntentFactory.createIntent(context, ExpenseReportActivity::class.java)
    }

    companion object {
        val instance: (Context) -> Intent = ExpenseReportLauncher()
    }
}
