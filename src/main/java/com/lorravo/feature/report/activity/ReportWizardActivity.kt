/*
 * Runs a report wizard over one shared ReportViewModel. Koin builds the page view models from each
 * other, and ReportStepViewModel (state) holds the page list, the current page and the status that
 * ReportScreen draws. Each callback stores a choice in the report's model state, then replaces the
 * pages after the current one and moves on, so the path depends on the reasons chosen. Once an
 * incident date is set, the server is asked whether the user may rate the pool. Sending, skipping
 * or submitting the comment posts the report model with the stored token and shows a result
 * dialog.
 */
package com.lorravo.feature.report.activity

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import app.dialog2.DialogStates.fullDialog
import app.dialogs.BaseActivity
import app.dialogs2.InfoRoute
import app.remote.ChannelService
import app.report.step.ReportStepViewModel
import app.report.step.ReportViewModel
import app.report.ui.MainReportReason
import app.report.ui.ReportPoolDateViewModel
import app.report.ui.ReportStepAdviceViewModel
import app.report.ui.ReportStepMainViewModel
import app.report.ui.ReportStepNotAccessibleViewModel
import app.report.ui.ReportStepNotWorkingViewModel
import app.report.ui.ReportStepPoolViewModel
import app.report.ui.ReportStepTroubleViewModel
import app.report.ui.ReportStepsViewModel
import app.report.ui.Result
import app.report.wizard.CanRateCheckContinuation
import app.report.wizard.CanRateErrorContinuation
import app.report.wizard.ReportWizardCallbacks
import app.report.wizard.ReportWizardDialogListener
import app.report.wizard.ReportWizardErrorHandler
import app.report.wizard.ReportWizardFlagSetter
import app.result.ApiResult
import app.route.ReportRoute
import app.ui.itemlist.ReportScreen
import app.usecases.ChargesLocalStore
import com.norvirio.android.R
import datepicker.showDateTimePicker
import korlibs.time.DateTime
import korlibs.time.DateTimeSpan
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.Navigator
import navigation.routeArgs
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import report.ReportReason
import wizard.WizardState
import wizard.WizardStep

/**
 * The report wizard (ReportRoute) on the report pages of [ReportScreen]: the main reason, then the
 * not-working or not-accessible reasons and the day of the trouble and the owner question, or the
 * advice page alone; the comment page sends the report.
 */
class ReportWizardActivity : BaseActivity(), ReportWizardCallbacks {

    override fun finish() = super<BaseActivity>.finish()

    private val args: ReportRoute.ReportArgs by routeArgs(this, ReportRoute.REPORT_ROUTE)

    /** Every page below gets this one report, so each page's choice lands in the same request. */
    private val reportVM: ReportViewModel by viewModel { parametersOf(args.user, args.poolInfo, args.enabled) }

    private val mainVM: ReportStepMainViewModel by viewModel { parametersOf(reportVM) }
    private val notWorkingVM: ReportStepNotWorkingViewModel by viewModel()
    private val notAccessibleVM: ReportStepNotAccessibleViewModel by viewModel()
    private val adviceVM: ReportStepAdviceViewModel by viewModel { parametersOf(reportVM) }
    private val troubleVM: ReportStepTroubleViewModel by viewModel()
    /**
     * Kept as a Lazy rather than a delegate; its value is first read when poolDateVM is built.
     */
    val stepPoolViewModel = viewModel<ReportStepPoolViewModel>()
    private val stepsVM: ReportStepsViewModel by viewModel { parametersOf(notWorkingVM, notAccessibleVM, adviceVM) }
    private val poolDateVM: ReportPoolDateViewModel by viewModel { parametersOf(troubleVM, stepPoolViewModel.value) }

    /**
     * Koin creates these lazily, so the first read of state builds mainVM, stepsVM and poolDateVM
     * along with their own parameters.
     */
    val state: ReportStepViewModel by viewModel { parametersOf(mainVM, stepsVM, poolDateVM) }

    /** Whether the user may also rate the pool, as the server answers while the owner page shows. */
    var canRate = false

    override fun presenter() = state

    override fun composeContent(): @Composable () -> Unit = { ReportScreen(this, state) }

    override fun getState(): WizardState = state

    override fun reset() = state.goToPage(0)

    /**
     * Going back leaves the later pages in the list; the next showNext cuts them off.
     */
    override fun onBackRequested() = if (state.currentPage.value == 0) finish() else state.goPrevious()

    /** The pages that follow the main page for [reason]; the pages after the current one are replaced. */
    private fun showNext(vararg steps: WizardStep) {
        // Example: with items [main, advice] and current page 0, take(1) keeps [main] and
        // notWorkingStep is appended, giving [main, notWorking]; goNext then moves to page 1.
        state.items.value = state.items.value.take(state.currentPage.value + 1) + steps
        state.goNext()
    }

    override fun onReasonSelected(reason: MainReportReason) {
        reportVM.selectedReasonState.value = reason
        when (reason) {
            MainReportReason.NotWorking -> showNext(stepsVM.notWorkingStep)
            MainReportReason.NotAccessible -> showNext(stepsVM.notAccessibleStep)
            else -> {
                // Other reasons have no reason page of their own, so the report reason is set to
                // Unknown before the advice page.
                reportVM.setReportReason(ReportReason.Unknown)
                showNext(stepsVM.adviceStep)
            }
        }
    }

    override fun setErrorState(reason: ReportReason) {
        // Called with the reason picked on the not-working or not-accessible page; the
        // day-of-trouble page follows.
        reportVM.setReportReason(reason)
        showNext(poolDateVM.dateStep)
    }

    /**
     * Today uses the current time and Yesterday the current time minus one day. OtherDay opens a
     * picker starting at the local current time, and the local time picked is used.
     */
    override fun setSubmitState(result: Result) = when (result) {
        Result.Today -> onIncidentDate(DateTime.now())
        Result.Yesterday -> onIncidentDate(DateTime.now() - DateTimeSpan(days = 1))
        Result.OtherDay -> showDateTimePicker(this, getString(R.string.report_trouble_other_day), DateTime.now().local, false, false) {
            onIncidentDate(it.local)
        }
    }

    private fun onIncidentDate(date: DateTime) {
        reportVM.reportModelState.value = reportVM.reportModelState.value.copy(incidentDate = date)
        // The owner page and then the advice page follow the date; checkCanRate starts while the
        // owner page shows.
        showNext(poolDateVM.poolStep, stepsVM.adviceStep)
        checkCanRate()
    }

    /** Asks the server whether the user may rate the pool; the owner page loads meanwhile. */
    private fun checkCanRate() {
        lifecycleScope.launch {
            // Runs before the token is read and the server is called.
            CanRateCheckContinuation(this@ReportWizardActivity).invoke()
            // The token comes from the first value observeVehicles emits.
            val token = getKoin().get<ChargesLocalStore>().observeVehicles().first().token.value
            when (val result = getKoin().get<ChannelService>().checkCanRate(args.poolInfo.id, args.user.id, token)) {
                is ApiResult.Success -> {
                    // A successful answer goes to ReportWizardFlagSetter and a failure to
                    // ReportWizardErrorHandler; either way, CanRateErrorContinuation runs
                    // afterwards.
                    ReportWizardFlagSetter(this@ReportWizardActivity)(result.value)
                    CanRateErrorContinuation(this@ReportWizardActivity).invoke()
                }
                is ApiResult.Failure -> {
                    ReportWizardErrorHandler(this@ReportWizardActivity)(result.error)
                    CanRateErrorContinuation(this@ReportWizardActivity).invoke()
                }
            }
        }
    }

    /** The owner page's answer: whether the station's owner was warned too. */
    override fun setLoading(loading: Boolean) {
        // The owner page's yes or no is stored as isOperatorWarned, and the wizard moves on to the
        // advice page.
        reportVM.reportModelState.value = reportVM.reportModelState.value.copy(isOperatorWarned = loading)
        state.goNext()
    }

    override fun updateComment(value: String) {
        adviceVM.updateComment(value)
        // adviceVM keeps the raw text, but the report gets null for a blank or whitespace-only
        // comment.
        reportVM.reportModelState.value = reportVM.reportModelState.value.copy(comment = value.ifBlank { null })
    }

    override fun skipComment() {
        // Skipping drops any comment already typed before sending.
        reportVM.reportModelState.value = reportVM.reportModelState.value.copy(comment = null)
        sendReport()
    }

    override fun sendComment() = sendReport()

    override fun onSubmitted() = sendReport()

    override fun onDismissed() = finish()

    /** Files the report with the signed-in user's token; once sent, a dialog says so and closes the wizard. */
    private fun sendReport() {
        // The status shows loading during the request and returns to success whatever the result,
        // so the dialog alone tells the user the outcome.
        state.stepState.value = app.ui.ComposeStatusViewLoading
        lifecycleScope.launch {
            val token = getKoin().get<ChargesLocalStore>().observeVehicles().first().token.value
            val result = getKoin().get<ChannelService>().createReport(reportVM.reportModelState.value, token)
            state.stepState.value = app.ui.ComposeStatusSuccess
            val message = if (result is ApiResult.Success) R.string.report_sent_successfully else R.string.generic_error_unknown
            // Only a successful send passes ReportWizardDialogListener; after a failure the dialog
            // gets no listener.
            Navigator.get(this@ReportWizardActivity).showDialog(
                InfoRoute,
                fullDialog(title = getString(message), button2Title = getString(R.string.generic_actions_ok)),
                if (result is ApiResult.Success) ReportWizardDialogListener(this@ReportWizardActivity) else null,
                false,
            )
        }
    }
}
