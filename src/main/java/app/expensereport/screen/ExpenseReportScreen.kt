/*
 * Shows the expense reports list in a bottom sheet, drawn by ExpenseReport over the Koin view
 * model and the listener below. Row taps look up the report at that index in the view model's
 * current list and open a URL in the PDF view. Submit moves the paging offset forward and reloads,
 * and both back callbacks pop the activity.
 */
package app.expensereport.screen

import androidx.compose.runtime.Composable
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.Presenter
import app.expensereport.list.ExpenseListListener
import app.expensereport.list.ExpenseReport
import app.expensereport.list.ExpenseReportActivityVM
import destination.PdfViewDestination
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The expense reports list (app.expensereport.list.ExpenseReport, on the view model of
 * di.ModuleHolder) as a sheet; a report opens its invoice, the last row loads the next page.
 */
class ExpenseReportScreen : BaseBottomSheetFragment() {

    /**
     * Scoped to this fragment and also returned as the sheet's presenter, so the list and its
     * paging offset persist across the listener's calls.
     */
    private val presenter: ExpenseReportActivityVM by viewModel()

    private val listener = object : ExpenseListListener {
        override fun onItemClick(index: Int) {
            // A report without an invoice URL does nothing; the index must still be in range of
            // the list as it is now.
            presenter.expenseReports.value[index].invoiceUrl?.let(::open)
        }

        // Opens the report's own URL, not its invoice.
        override fun onItemRemove(index: Int) = open(presenter.expenseReports.value[index].reportUrl)

        override fun onSubmit() {
            // pageIndex is an offset, not a page number: with a pageSize of 20 it goes 0, 20, 40.
            presenter.pageIndex += presenter.pageSize
            presenter.getExpenseReports(null)
        }

        override fun onBack() {
            activity?.onBackPressed()
        }

        override fun onSubmitted() {
            activity?.onBackPressed()
        }
    }

    private val content: @Composable () -> Unit = { ExpenseReport(presenter, listener) }

    override fun composeContent() = content

    override fun presenter(): Presenter = presenter

    /**
     * clearBackstack false keeps this sheet beneath the PDF view.
     */
    private fun open(url: String) = Navigation.navigator(this).navigateTo(PdfViewDestination, PdfViewDestination.Args(presenter.extractReportId(url), url), clearBackstack = false)
}
