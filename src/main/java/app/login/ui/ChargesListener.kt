package app.login.ui

import app.charge.Charge
import app.expense.ui.ExpenseReportListener
import app.planner.SheetController

/**
 * Combines expense report and sheet callbacks with charge selection and refresh for the charges
 * page.
 */
interface ChargesListener : ExpenseReportListener, SheetController {
    fun onChargeSelected(action: Charge)

    fun onRefresh()

    /** The business contact line of an empty list: write to sales. */
    fun onDismiss()
}
