package app.route

import app.analytics.events.ProfileEvent
import kotlinx.parcelize.Parcelize
import navigation.Route
import navigation.args.RouteArgs

/** The sign-in screen as the Account tab opens it (App registers it with the login screen's launcher). */
object ProfileRoute : Route("/login") {

    /** [step]: 1 opens the register form, 0 the log-in form; [origin] and [source] say where from. */
    @Parcelize
    data class Args(val step: Int, val origin: ProfileEvent.Origin, val source: ProfileEvent.Source) : RouteArgs
}
