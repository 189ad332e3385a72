package app.route

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import kotlinx.parcelize.Parcelize
import navigation.Route
import navigation.args.RouteArgs

/**
 * The sign-in screen as the sign-in-required sheet opens it, with the choice made there
 * (App registers it with the login screen's launcher).
 */
object NavigationTarget : Route("/login") {

    /**
     * [step]: 1 opens the register form, 0 the log-in form; [referrer] and [feature] are the
     * prompt's, which the registration reports.
     */
    @Parcelize
    data class Result(
        val step: Int,
        val referrer: RegistrationReferrer?,
        val feature: RegistrationFeature?,
    ) : RouteArgs
}
