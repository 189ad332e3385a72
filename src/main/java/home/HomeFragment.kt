/*
 * Bottom-sheet settings screen that hosts the Compose UI and acts as its HomeViewContract
 * listener, turning UI callbacks into navigation, view-model calls, consent notices and prompts.
 * The composable gets both the presenter and this fragment, so user actions arrive at the
 * overrides here. Both view models are activity-scoped, and HomeViewModel is built with
 * BottomSheetViewModel as a parameter. onBindData subscribes to two typed events. onActivityResult
 * reloads subscriptions for one request code, onResume may sync subscriptions, and onStart may
 * show the review prompt.
 */
package home

import android.content.Intent
import androidx.compose.runtime.Composable
import app.account.ui.SettingsDialogHost
import app.analytics.events.NewsletterEvent
import app.analytics.events.OpenSectionEvent
import app.analytics.events.ProfileEvent
import app.consent.ConsentManager
import app.consent.NoticeEventListener
import app.core2.AppGlobals
import app.core2.TransitionAnim
import app.dialogs.BaseBottomSheetFragment
import app.route.SupportRoute
import app.viewmodels.ViewModelModuleHolder as HomeSettings
import app.model.InvoiceModel
import app.models.DetailsState
import app.models.FlagState
import navigation.Navigation
import app.ui.ComposeColorMapper as OfferCache
import app.prompts.PromptLauncher
import app.realtime.RealtimeManager
import app.result.DistanceUnit
import app.result.SpeedUnit
import accountroutes.AccountRoute
import routes.InvoiceDetailsRoute as InvoiceRoute
import app.route.NoticeRoute
import app.route.OfferRoute
import app.route.ProfileRoute
import routes.PaymentRoute as RefreshRoute
import routes.UserReportRoute as UserIdRoute
import app.session.ReviewPrefs
import app.session.UserSession
import app.theme.ThemeMode as ThemeOption
import app.user.routes.AccountEditRoute
import app.user.routes.PasswordRoute
import app.user.routes.VehiclesRoute
import app.util.helpers.observeFor
import app.util.helpers.openUrl
import com.lorravo.feature.home.domain.jobs.UpdateUserNewsletterJob
import com.lorravo.feature.home.presentation.BottomSheetViewModel
import com.lorravo.feature.home.presentation.HomeScreenState
import app.session.requireUser
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

class HomeFragment(

) : BaseBottomSheetFragment(), HomeViewContract {

    private val homeViewModel: BottomSheetViewModel by activityViewModel()
    /**
     * Koin resolves this lazily and passes homeViewModel as a constructor parameter, so the first
     * read also resolves homeViewModel.
     */
    private val mainViewModel: HomeViewModel by activityViewModel { parametersOf(homeViewModel) }

    override fun composeContent(): @Composable () -> Unit = {
        SettingsDialogHost(presenter(), this)
    }

    /**
     * Returns the same instance the fragment mutates, so UI state and fragment writes go through
     * one object.
     */
    override fun presenter(): HomeViewModel = mainViewModel

    override fun onLanguageClick() {
        val user = UserSession.userId
        // With no signed-in user id, the click is ignored rather than navigating without
        // arguments.
        if (user == null) {
            return
        }

        Navigation.navigator(this).navigate(UserIdRoute, UserIdRoute.Args(user), false)
    }

    override fun openSection(section: OpenSectionEvent.Section) {
        activity?.let { PromptLauncher.launchPrompt(it, OpenSectionEvent.Source.User_Profile, section) }
    }

    override fun refresh() {
        // Navigation waits for the logout callback: the realtime connection is dropped first, then
        // onSkip opens ProfileRoute with index 0.
        mainViewModel.logout {
            RealtimeManager.onDisconnect(false)
            onSkip()
        }
    }

    override fun onBackClick() {
        Navigation.navigator(this).navigate(AccountEditRoute)
    }

    override fun showNotice() {
        activity?.let {
            // The notice is forced even if previously answered; a fresh listener is then stored in
            // the static noticeListener field and registered with the instance.
            ConsentManager.getInstance().forceShowNotice(it)
            val listener = NoticeEventListener()
            ConsentManager.noticeListener = listener
            ConsentManager.getInstance().addEventListener(listener)
        }
    }

    override fun navigateToAccount() {
        Navigation.navigator(this).navigate(AccountRoute)
    }

    override fun openLink(link: String) {
        activity?.let { openUrl(it, link) }
    }

    override fun onSupportClick() {
        // Both support arguments are null; navigation runs only while the fragment is attached to
        // an activity.
        activity?.let { Navigation.navigator(this).navigate(SupportRoute.SUPPORT_ROUTE, SupportRoute.SupportArgs(null, null), false) }
    }

    override fun onAdLoaded() {
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
        // Clearing screenState is the only ad callback with an effect; the other three are empty.
        mainViewModel.screenState.value = false
    }

    override fun onAdFailed() {
    }

    override fun onWaitNothing() {
        // Only forces the lazy settings instance to be created
        HomeSettings.viewModelModule
    }

    override fun onBindData() {
        observeFor<FlagState>("ChargemapSubscribeEvent") {
            // Enabled opens the Play Store subscription page for this app's package, for example
            // ".../subscriptions?package=" followed by the package name; disabled opens the in-app
            // subscription section.
            if (it.enabled) {
                activity?.let { openUrl(it,
                    "https://play.google.com/store/account/subscriptions?package=${AppGlobals.application.packageName}") }
            } else if (!it.enabled) {
                openSection(OpenSectionEvent.Section.Subscription_Section)
            }
        }

        observeFor<DetailsState>("NetworkSubscribeEvent") {
            val userId = UserSession.userId
            // Without a signed-in user the event is dropped; otherwise the full details go to
            // OfferCache.cachedValue and only the offer code travels in the route args.
            if (userId != null) {
                OfferCache.cachedValue = it.details
                Navigation.navigator(this).navigate(
                        OfferRoute,
                        OfferRoute.Args(
                                offerCode = it.details.code,
                                anim = TransitionAnim.slideRight),
                        false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super handles every result first; only request code 154 triggers a subscription reload.
        if (requestCode == 154) {
            mainViewModel.loadSubscriptions()
        }
    }

    override fun onSend() {
        // onSend opens ProfileRoute with index 1, while onSkip uses index 0 with the same origin
        // and source.
        Navigation.navigator(this).navigate(ProfileRoute, ProfileRoute.Args(1, ProfileEvent.Origin.User_Profile, ProfileEvent.Source.User_Profile), false)
    }

    override fun setTheme(theme: ThemeOption) {
        mainViewModel.setTheme(theme)
    }

    override fun onSkip() {
        Navigation.navigator(this).navigate(ProfileRoute, ProfileRoute.Args(0, ProfileEvent.Origin.User_Profile, ProfileEvent.Source.User_Profile), false)
    }

    override fun onDismiss() {
        Navigation.navigator(this).navigate(NoticeRoute)
    }

    override fun onItemClick(invoice: InvoiceModel) {
        Navigation.navigator(this).navigate(InvoiceRoute, InvoiceRoute.Args(invoice), false)
    }

    override fun onProfileClick() {
        Navigation.navigator(this).navigate(VehiclesRoute)
    }

    override fun setPassState() {
        // Writes the nested home view model's screen mode directly instead of going through a
        // method.
        mainViewModel.homeVM.screenMode.value = HomeScreenState.HomeScreenMode.Pass
    }

    override fun onUnitsClick() {
        Navigation.navigator(this).navigate(PasswordRoute)
    }

    override fun setNewsletterSubscribed(subscribed: Boolean) {
        // The local flag updates immediately so the toggle reflects the choice; the server update
        // is left to the scheduled job.
        mainViewModel.newsletterRequest.value = subscribed
        UpdateUserNewsletterJob.schedule(subscribed, NewsletterEvent.Source.User_Profile)
    }

    override fun setDistanceUnit(distanceUnit: DistanceUnit) {
        mainViewModel.setDistanceUnit(distanceUnit)
    }

    override fun setSpeedUnit(speedUnit: SpeedUnit) {
        mainViewModel.setSpeedUnit(speedUnit)
    }

    override fun onRefresh() {
        Navigation.navigator(this).navigate(RefreshRoute)
    }

    override fun onResume() {
        super.onResume()
        // A null user or null subscriptions yields null, which fails the "== true" check, so no
        // sync happens.
        val hasSubscriptionActive = UserSession.getUser()?.subscriptions?.hasPremiumSubscription
        if (hasSubscriptionActive == true) {
            mainViewModel.run {
                val user = UserSession.getUser()
                // The user is read again; sync runs only for a non-null user without a business
                // unit name.
                if (user != null && !user.hasBusinessUnitName)
                    syncSubscriptions()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The review check runs inside requireUser's second lambda; the first lambda passed is
        // empty.
        requireUser({ }) {
            val dismissNoticeAction = DismissNoticeAction(this)
            // The threshold is inclusive: a count of 10 qualifies, 9 does not.
            val showReviewPrompt = ReviewPrefs.getReviewCount() >= 10L

            // Both conditions must hold: reviewVersionUnchanged must be false and the count at
            // least 10.
            if (!ReviewPrefs.reviewVersionUnchanged && showReviewPrompt)
                dismissNoticeAction()
        }
    }
}
