package charges

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pass.expenseReport.presentation.ExpenseReportActivity

/** Provides the export of charges as expense reports. */
object ChargeExportProvider : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, ExpenseReportActivity::class.java)
}
