package com.lorravo.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentContainerView
import com.lorravo.feature.pool.details.presentation.PoolDetailsHostActivity
import androidx.lifecycle.lifecycleScope
import app.home.ReloadRemoteChargesJob
import app.home.di.module as homeModule
import app.model.CurrentPassModel
import app.model.DeactivationReason
import app.model.SavedCardModel
import app.messages.SlugRequestEvent
import app.route.SupportRoute
import app.session.UserSession
import app.ui.SheetValue
import home.dialogs.AdsModule
import model.InvoiceState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import navigation.Navigation
import navigation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routes.PaymentRoute
import registry.Registry

/**
 * The home screen: the bottom bar of tabs over the fragment container, and the sheet that previews
 * the selected pool, whose callbacks it answers. It also prompts for payment issues (an expiring
 * card, a late invoice, a deactivated pass).
 */
class HomeActivity : PoolDetailsHostActivity(), BottomSheetHost {

    /**
     * Answers of the payment issue dialog's extra buttons.
     */
    interface Listener : AdsModule.HomeDialogCallbacks

    private val sheetViewModel: BottomSheetViewModel by viewModel()

    /**
     * Built with the sheet and details view models, as the home module declares it.
     */
    private val viewModel: HomeViewModel by viewModel { parametersOf(sheetViewModel, detailsViewModel) }

    private val content = lazyOf<@Composable () -> Unit>({ HomeSheetScreen(this, viewModel) })

    /**
     * The container the tabs' fragments are shown in, once the compose host has created it.
     */
    private var fragmentContainer: FragmentContainerView? = null

    /**
     * The route of the selected tab's screen, and the one the container shows.
     */
    private var tabRoute: Route? = null
    private var shownRoute: Route? = null

    /**
     * Payment issue answers: A opens the payment means, B the support, C only closes.
     */
    val adDialogState: Listener = object : Listener {
        override fun onActionA() = Navigation.getNavigator(this@HomeActivity).navigate(PaymentRoute)

        override fun onActionB() = Navigation.getNavigator(this@HomeActivity).navigate(SupportRoute)

        override fun onActionC() = Unit
    }

    fun homeViewModel(): HomeViewModel = viewModel

    override fun initViews() {
        homeModule.value
    }

    override fun composeContent(): @Composable () -> Unit = content.value

    override fun presenter(): HomeViewModel = viewModel

    /**
     * Offers the newsletter first, then the payment issue prompt of the signed-in user.
     */
    override fun initState() {
        viewModel.showNewsletterPrompt(this, UpdateNewsletterLambda, MapAdCheckLambda(this))
        if (UserSession.getUser() != null) ShowAdPromptLambda(this).invoke()
        lifecycleScope.launch {
            combine(sheetViewModel.screenMode, UserSession.userLazy, HomeTabRoutes::routeOf).distinctUntilChanged().collect {
                tabRoute = it
                showTab()
            }
        }
    }

    /**
     * Shows the selected tab's screen in the container: a new fragment from the provider that
     * App.onCreate bound to the tab's route. A route with no provider leaves the container empty.
     */
    private fun showTab() {
        val container = fragmentContainer ?: return
        val route = tabRoute ?: return
        if (route === shownRoute) return
        shownRoute = route
        if (Registry.provider(route) == null) remove(container.id)
        else replaceFragment(Navigation.createFragment(route, HomeTabRoutes.argsOf(route)), container.id)
    }

    override fun showFilters(filter: HomeScreenState) {
        sheetViewModel.screenMode.value = filter.mapMode
    }

    override fun updateSheet(sheetValue: SheetValue) {
        viewModel.events.value = sheetValue
    }

    override fun hideSheet() {
        viewModel.events.value = SheetValue.Hidden
    }

    /**
     * Back on the home screen, the user's remote charges are fetched again, so the tabs show a charge started,
     * charging or stopped meanwhile as the server has it.
     */
    override fun onResume() {
        super.onResume()
        ReloadRemoteChargesJob(lifecycleScope, viewModel).run()
    }

    override fun onFragmentContainerCreated(view: FragmentContainerView) {
        if (fragmentContainer !== view) shownRoute = null
        fragmentContainer = view
        showTab()
    }

    override fun dismissDialogs() = hideSheet()

    override fun pinToggle(event: SlugRequestEvent) = ApplyUpdateLambda(this, event)

    override fun getState() = viewModel

    /**
     * Back closes the pool sheet first; with no sheet shown it leaves the screen.
     */
    override fun onBackRequested() {
        if (viewModel.events.value != SheetValue.Hidden) hideSheet() else finish()
    }

    override fun onSubmitted() = hideSheet()

    override fun onClose() = hideSheet()

    override fun onDismissed() = hideSheet()

    companion object {
        /**
         * Shows the home's ad dialog once the payment issue dialog is answered: the map ad, loaded under its
         * guards, opens `AdDialogRoute` once loaded. The screen that settles the issue is opened by the
         * dialog's action button alone (`HomeDialogListener`, through [adDialogState]).
         */
        fun showAdDialog(activity: HomeActivity, ad: AdsModule.AdItem?) = MapAdCheckLambda(activity).invoke()

        /**
         * The payment issue of the signed-in user, read now: a late invoice first, then a card
         * expiring this month, then why the pass was deactivated; null when nothing is wrong.
         */
        fun currentAd(activity: HomeActivity): AdsModule.AdItem? {
            val user = UserSession.getUser()
            val reason = (user?.pass as? CurrentPassModel)?.deactivationReason
            return when {
                user?.invoices?.any { it.state == InvoiceState.LATE } == true -> AdsModule.AdItem.Invoice
                (user?.paymentMean as? SavedCardModel)?.isExpiringThisMonth() == true -> AdsModule.AdItem.CreditCard
                reason == DeactivationReason.CreditCardExpired -> AdsModule.AdItem.MobilePay
                reason == DeactivationReason.UnpaidBill -> AdsModule.AdItem.RemoteStart
                else -> null
            }
        }
    }
}
