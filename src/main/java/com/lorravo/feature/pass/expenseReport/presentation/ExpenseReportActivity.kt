/*
 * Shows a paged list of expense reports in a Compose dialog screen whose state lives in a
 * Koin-provided view model. The composable gets both the view model and this activity as its
 * listener, so clicks and submits come back here. Item events read the view model's current list
 * by index and open a PDF viewer on top of this screen, while back and submitted events close it.
 */
package com.lorravo.feature.pass.expenseReport.presentation

import androidx.compose.runtime.Composable
import di.ModuleHolder
import app.di3.BaseComposeDialog
import app.expensereport.list.ExpenseListListener
import app.expensereport.list.ExpenseReport
import app.expensereport.list.ExpenseReportActivityVM
import destination.PdfViewDestination
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ScreenUtils
import app.core2.TransitionAnim

internal class ExpenseReportActivity : BaseComposeDialog(), ExpenseListListener {

    private val presenter: ExpenseReportActivityVM by viewModel()

    override fun presenter(): ExpenseReportActivityVM = presenter

    override fun initViews() {
        // Reading the property forces its lazy initialization.
        ModuleHolder.module.value
    }

    override val transitions: TransitionAnim
        get() = TransitionAnim.orDefault(TransitionAnim.slideForwardParallax)

    override fun onBack() = finish()

    override fun onSubmitted() = finish()

    /**
     * Items without an invoice URL do nothing; idx must be within the list the view model holds at
     * the moment of the click.
     */
    override fun onItemClick(idx: Int) {
        presenter.expenseReports.value[idx].invoiceUrl?.let {
            // With clearBackstack = false this screen stays beneath the PDF viewer, so leaving the
            // viewer returns here.
            Navigation.navigator(this).navigateTo(PdfViewDestination, PdfViewDestination.Args(presenter.extractReportId(it), it), clearBackstack = false)
        }
    }

    override fun onSubmit() {
        // Move the page offset forward by one page, then reload.
        presenter.pageIndex += presenter.pageSize
        presenter.getExpenseReports(null)
    }

    override fun onItemRemove(idx: Int) {
        val reportUrl = presenter.expenseReports.value[idx].reportUrl
        Navigation.navigator(this).navigateTo(PdfViewDestination, PdfViewDestination.Args(presenter.extractReportId(reportUrl), presenter.expenseReports.value[idx].reportUrl), clearBackstack = false)
    }

    /**
     * Built once, so every read of contentComposable returns the same lambda instance.
     */
    private val content: @Composable () -> Unit by lazy {
        {
            ExpenseReport(presenter, this)
        }
    }

    override fun isFullScreen(): Boolean {
        // Full screen only when running on a tablet.
        return ScreenUtils.isTablet()
    }

    override val contentComposable: @Composable () -> Unit
        get() = content
}
