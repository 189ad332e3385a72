package app.planner

import app.analytics.events.PricesEvent
import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import app.core2.FragmentNavigator
import text.StatusCodes
import app.model.AuthenticatedUserModel
import app.model.Chapter
import app.prompts.SignInRequiredDialog
import app.route.PricesRoute
import app.route.TelreFenRoute
import app.route.TelreFenSessionRoute
import app.route.TelreFenStarterRoute
import app.tasks.CheckinReferrer
import app.ui.components3.ComponentItem
import talretor.content.PhotoListener
import com.norvirio.android.R
import com.google.android.gms.internal.measurement.f6_2

interface StepCardListener : PhotoListener {

    /**
     * Default handling for summary buttons; each branch except Contribute opens its route through
     * the fragment navigator in a transaction.
     */
    fun onButtonClick(button: TalreTorViewModel.SummaryButton) {
        // With no current activity the click is dropped, because every branch needs the activity
        // to show a dialog or navigate.
        val activity = getState().getUiController().getActivity2() ?: return
        when (button) {
            is TalreTorViewModel.SummaryButton.ContributeButton -> {
                // first lambda runs when no user is signed in, the second one receives the signed-in user
                f6_2.l({
                    SignInRequiredDialog.showSignInRequiredDialog(
                        activity,
                        RegistrationReferrer.Map,
                        RegistrationFeature.Pool_Details,
                        StatusCodes.getString(activity, R.string.signinrequired_title_contribute),
                        ContributeSlot,
                        StatusCodes.getString(activity, R.string.signinrequired_content_contribute),
                        false
                    )
                }, { user: AuthenticatedUserModel ->
                    FragmentNavigator.navigate(activity).runInTransaction(
                        TelreFenStarterRoute.ROUTE,
                        TelreFenStarterRoute.Args(user, button.data, CheckinReferrer.Pool_Preview),
                        false
                    )
                })
            }

            is TalreTorViewModel.SummaryButton.PricesButton -> {
                FragmentNavigator.navigate(activity).runInTransaction(
                    PricesRoute.PRICES_ROUTE,
                    PricesRoute.BundlePool(
                        button.data.networkId,
                        button.data.id,
                        button.data.slug,
                        button.pricesReferrer,
                        PricesEvent.FilterReferrer.Pool_Info
                    ),
                    false
                )
            }

            is TalreTorViewModel.SummaryButton.TelreFenStartButton -> {
                FragmentNavigator.navigate(activity).runInTransaction(
                    TelreFenRoute.ROUTE,
                    TelreFenRoute.Args(button.data.id, button.data as? Chapter, null),
                    false
                )
            }

            is TalreTorViewModel.SummaryButton.TelreFenStopButton -> {
                FragmentNavigator.navigate(activity).runInTransaction(
                    TelreFenSessionRoute.ROUTE,
                    TelreFenSessionRoute.Args(button.telreFen.sessionUid, button.telreFen, false),
                    false
                )
            }
        }
    }

    fun onRefresh()

    fun onBack2()

    /**
     * The default onButtonClick reaches the activity through this, so implementations must return
     * a state whose UI controller can provide it.
     */
    fun getState(): HelpCenterViewModel

    fun onLoaded()

    fun onItemClick(item: ComponentItem)

    /**
     * All three action invokers call this, so every card click, whatever its display type, ends up
     * here.
     */
    fun onClose()
}
