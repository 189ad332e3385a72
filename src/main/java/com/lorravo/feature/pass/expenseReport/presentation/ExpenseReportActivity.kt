package com.lorravo.feature.pass.expenseReport.presentation

import androidx.compose.runtime.Composable
import di.ModuleHolder
import app.dialogs.BaseComposeDialog
import app.expensereport.list.ExpenseListListener
import app.expensereport.list.ExpenseReport
import app.expensereport.ExpenseReportViewModel
import invoice.ViewInvoiceRoute
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import screen.shouldUseFullScreen
import app.core2.TransitionAnim

/**
 * Dialog screen listing expense reports; it is its own ExpenseListListener, so list taps, removals
 * and paging come back here.
 */
class ExpenseReportActivity : BaseComposeDialog(), ExpenseListListener {

    override val presenter: ExpenseReportViewModel by viewModel()

    override fun initViews() {
        // Reading the property forces its lazy initialization.
        ModuleHolder.expenseReportPresentationModule
    }

    override fun getTransitions(): TransitionAnim =
        TransitionAnim.TransitionPresets.slideLeft.orDefault(
            TransitionAnim.TransitionPresets.slideForwardParallax
        )

    /**
     * idx indexes the current expenseReports value; rows without an invoiceUrl do nothing on tap.
     */
    override fun onItemClick(idx: Int) {
        presenter.expenseReports.value[idx].invoiceUrl?.let {
            Navigation.navigator(this).navigateTo(ViewInvoiceRoute, ViewInvoiceRoute.Args(presenter.extractReportId(it), it), clearBackstack = false)
        }
    }

    /**
     * pageIndex is an offset in items, not pages: with pageSize 20, offsets go 0, 20, 40.
     */
    override fun onSubmit() {
        // Move the page offset forward by one page, then reload.
        presenter.pageIndex += presenter.pageSize
        // The offset must be advanced before loading, or the same page is fetched again.
        presenter.loadExpenseReports(null)
    }

    override fun onItemRemove(idx: Int) {
        // Unlike a tap, removal opens the reportUrl with no null check, so every row is expected
        // to carry one.
        val reportUrl = presenter.expenseReports.value[idx].reportUrl
        Navigation.navigator(this).navigateTo(ViewInvoiceRoute, ViewInvoiceRoute.Args(presenter.extractReportId(reportUrl), presenter.expenseReports.value[idx].reportUrl), clearBackstack = false)
    }

    private val content: @Composable () -> Unit by lazy {
        {
            ExpenseReport(presenter, this)
        }
    }

    override fun isFullScreen(): Boolean {
        return shouldUseFullScreen()
    }

    override fun getContentComposable(): @Composable (() -> Unit)? = content
}
