package app.expense.ui

/** The expense-report links of the charges list: what the report is, and the report itself. */
interface ExpenseReportListener {
    fun onUnderstandExpenseReportClick()

    fun onViewExpenseReportClick()
}
