/*
 * Defines the callbacks a step card uses and supplies a default handler for its summary buttons.
 * onButtonClick gets the activity through getUiController. It then either gates contributing
 * behind sign-in or navigates to the prices, start or stop screen, using data taken from the
 * button. Implementers must provide every other member.
 */
package app.planner

import app.analytics.events.FeatureType
import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import navigation.Navigator
import text.StatusCodes
import app.model.AuthenticatedUserModel
import app.model.Chapter
import app.prompts.SignInRequiredDialog
import app.route.PricesRoute
import app.route.TelreFenRoute
import app.model.PoolDetailsModel
import app.route.TelreFenStarterRoute
import checkin.CheckinReferrer
import app.ui.components3.ComponentItem
import talretor.content.PhotoListener
import com.norvirio.android.R
import app.session.requireUser
import app.dialogs.DialogComposeView
import app.model2.PoolInfo
import app.route.FeedbackStarterRoute
import pool.details.UiController

interface StepCardListener : PhotoListener {

    fun onButtonClick(button: TalreTorViewModel.SummaryButton) {
        // A null activity turns the click into a no-op, because both the sign-in dialog and
        // Navigator.from need one.
        val activity = getUiController().getActivity() ?: return
        when (button) {
            is TalreTorViewModel.SummaryButton.Contribute -> {
                // first lambda runs when no user is signed in, the second one receives the signed-in user
                requireUser({
                    // ContributeSlot makes the prompt's illustration follow the dark or light
                    // theme. The signed-in branch ignores the user object and uses only the
                    // button's id and name.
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
                    Navigator.from(activity).navigate(
                        FeedbackStarterRoute.ROUTE,
                        FeedbackStarterRoute.Args(source = PoolInfo(button.data.id, button.data.name), referrer = CheckinReferrer.Pool_Preview),
                        false
                    )
                })
            }

            is TalreTorViewModel.SummaryButton.Prices -> {
                // The prices route needs networkId, id and slug from the data plus the button's
                // own pricesReferrer; FeatureType.Pool_Info tags where the request came from.
                Navigator.from(activity).navigate(
                    PricesRoute.PRICES_ROUTE,
                    PricesRoute.BundlePool(
                        button.data.networkId,
                        button.data.id,
                        button.data.slug,
                        button.pricesReferrer,
                        FeatureType.Pool_Info
                    ),
                    false
                )
            }

            is TalreTorViewModel.SummaryButton.TelreFenStart -> {
                // The data is passed as a PoolDetailsModel only when it is one; otherwise that
                // argument is null.
                Navigator.from(activity).navigate(
                    TelreFenStarterRoute.ROUTE,
                    TelreFenStarterRoute.Args(button.data.id, button.data as? PoolDetailsModel, null),
                    false
                )
            }

            is TalreTorViewModel.SummaryButton.TelreFenStop -> {
                // Stopping uses the button's telreFen record, keyed by its sessionUid, rather than
                // the pool data.
                Navigator.from(activity).navigate(
                    TelreFenRoute.REMOTE_CHARGE_ROUTE,
                    TelreFenRoute.TelreFenArgs(button.telreFen.sessionUid, button.telreFen, false),
                    false
                )
            }
        }
    }

    fun onRefresh()

    fun onBack2()

    fun getState(): DialogComposeView

    fun getUiController(): UiController

    fun onLoaded()

    fun onItemClick(item: ComponentItem)

    /**
     * The Primary, Secondary and Tertiary action invokers all forward card taps to this method.
     */
    fun onClose()
}
