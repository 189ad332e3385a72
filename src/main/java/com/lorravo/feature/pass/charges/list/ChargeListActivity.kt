/*
 * Shows a charges page that merges four list view models (public, private, domestic and
 * connected-cable) and hands them, with the route's charge id, to one page view model. On creation
 * it sends an analytics event and tells each list its view is ready. Refresh goes to all four
 * lists. initState watches the four load statuses and sets the page's empty check once every list
 * has settled. The listener callbacks close the screen, navigate to charge details or the expense
 * report, or open a link or an email.
 */
package com.lorravo.feature.pass.charges.list

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme
import app.analytics.events.ChargesAnalyticsEvent
import app.charge.Charge
import app.dialogs.BaseComposeDialog
import app.dialogs.DialogComposeView
import utils.ScreenUtils
import app.drawing.combineFourStateFlows
import app.login.ui.ChargesListener
import app.login.ui.ChargesPage
import app.login.ui.ChargesViewModel as ChargesPageViewModel
import navigation.routeArgs
import navigation.Navigator
import app.result.AppConfig
import app.ui.ComposeStatusSuccess
import app.converters.trueOrNull
import app.util.helpers.openUrl
import app.util.helpers.sendEmail
import chargelist.ChargesVM as ChargeListViewModels
import chargelist.ConnectedCableChargeListVM
import chargelist.DomesticChargeListVM
import chargelist.PrivateChargeListVM
import chargelist.PublicChargeListVM
import di2.appModule
import feature.charges.detail.LoadState as ChargeDetailsStatus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routes.ChargeDetailsRoute
import routes.ChargesRoute
import routes.ExpenseReportRoute

internal class ChargeListActivity : BaseComposeDialog(), ChargesListener {

    /**
     * The route arguments supply the charge id that is passed to the page view model.
     */
    private val listArgs by routeArgs<ChargesRoute.Args>(ChargesRoute.route)
    private val chargesViewModel by viewModel<PublicChargeListVM>()

    private val passViewModel by viewModel<PrivateChargeListVM>()

    private val billingViewModel by viewModel<DomesticChargeListVM>()

    private val statsViewModel by viewModel<ConnectedCableChargeListVM>()

    /**
     * This is resolved on first access, so the four lists and listArgs are read at that point. The
     * activity itself goes in as the first parameter, ahead of the wrapped lists and the charge
     * id.
     */
    private val chargeListViewModel by viewModel<ChargesPageViewModel> {
        parametersOf(
            this,
            ChargeListViewModels(
                chargesViewModel,
                passViewModel,
                billingViewModel,
                statsViewModel
            ),
            listArgs.chargeId
        )
    }

    /**
     * lazyOf stores the lambda itself as an already-initialized value, so ChargesPage runs
     * whenever the content is composed.
     */
    override val dialogContent: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        ChargesPage(chargeListViewModel, this)
    }

    override fun presenter(): DialogComposeView = presenter

    /**
     * The presenter is the page view model itself, which is why that view model must be a
     * DialogComposeView.
     */
    val presenter: DialogComposeView
        get() = chargeListViewModel

    val isFullScreen: Boolean
        get() = ScreenUtils.isTablet()

    override val backgroundColor: @Composable () -> Color = { lazyColorScheme.current.colors().primary.main }

    override fun onBack() = finish()

    override fun onSubmitted() = finish()

    /**
     * Only the four list view models are refreshed here. The page view model is not.
     */
    override fun onRefresh() = listOf(chargesViewModel, passViewModel, billingViewModel, statsViewModel).forEach { it.refresh() }

    override fun onDismiss() {
        sendEmail(this, "sales@business.example")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChargesAnalyticsEvent(source = ChargesAnalyticsEvent.Source.USER_CHARGES).send()

        // The first access to each list view model here also creates it, after super.onCreate and
        // the analytics event.
        chargesViewModel.onViewReady()
        passViewModel.onViewReady()
        billingViewModel.onViewReady()
        statsViewModel.onViewReady()
    }

    override fun onChargeSelected(charge: Charge) {
        // The selected Charge travels inside the details route arguments. The third argument is
        // false for both navigations in this class.
        Navigator.get(this).navigate(
            ChargeDetailsRoute.route,
            ChargeDetailsRoute.Args(charge),
            false,
        )
    }

    override fun onUnderstandExpenseReportClick() {
        openUrl(this, AppConfig.Link.UNDERSTAND_EXPENSE_REPORT.url())
    }

    override fun onViewExpenseReportClick() {
        Navigator.get(this).navigate(ExpenseReportRoute.route, ExpenseReportRoute.ExpenseReportArgs(), false)
    }

    override fun initViews() {
        appModule.value
    }

    override fun initState() {
        // The latest status of each list is combined in the page view model's coroutine scope, and
        // the block runs again whenever any of them changes.
        combineFourStateFlows(
            chargeListViewModel.coroutineScope,
            chargesViewModel.uiState.status,
            passViewModel.uiState.status,
            billingViewModel.uiState.status,
            statsViewModel.uiState.status
        ) { a, b, c, d ->
            // The page is settled once every list has finished loading, whatever the outcome
            val isListLoadingDone = listOf(a, b, c, d)
                .all { it == ChargeDetailsStatus.SUCCESS || it == ChargeDetailsStatus.ERROR || it == ChargeDetailsStatus.EMPTY }

            // For example, statuses SUCCESS, EMPTY, ERROR and SUCCESS set checkEmpty. If any one
            // status is still something else, nothing is written.
            isListLoadingDone.trueOrNull()?.let {
                chargeListViewModel.checkEmpty.value = ComposeStatusSuccess
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
