package app.login.ui

import app.expense.ui.ExpenseReportListener
import app.expense.ui.ExpenseReportViewState
import chargelist.ExpenseReportsChargeListVM

/** The expense-report section of a charge list that offers one (home and connected-cable charges): its rows, and who answers them. */
class ChargesMapViewModel(list: ExpenseReportsChargeListVM, val listener: ExpenseReportListener) {
    val report = ExpenseReport(ExpenseReportViewState(list.seeExpenseReports, list.understandExpenseReports))

    /** The section's state, as [ChargesMapContent] hands it on. */
    class ExpenseReport(val state: ExpenseReportViewState)
}
