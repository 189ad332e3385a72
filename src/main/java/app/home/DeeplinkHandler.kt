/*
 * Navigates from the home activity to the feedback route, imported here as CheckinRoute, with the
 * given user and a Deeplink referrer in its arguments.
 */
package app.home

import app.model.AuthenticatedUserModel
import navigation.Navigation
import routes.FeedbackRoute as CheckinRoute
import app.tracking.CheckinReferrer
import com.lorravo.feature.home.presentation.HomeActivity

class DeeplinkHandler(private val activity: HomeActivity) : (AuthenticatedUserModel) -> Unit {
    override fun invoke(user: AuthenticatedUserModel) {
        Navigation.getNavigator(activity).navigate(CheckinRoute, CheckinRoute.Args(user, null, null, false, CheckinReferrer.Deeplink), false,)
    }
}
