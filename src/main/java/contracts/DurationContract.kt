package contracts

import app.route.DurationRoute

/**
 * The duration sheet's contract: the sheet serves [DurationRoute] (the charge step sheet opens it with a
 * title and the stop's duration), reads the route's arguments and reports to its
 * [DurationRoute.DurationListener].
 */
object DurationContract {
    val route: Any get() = DurationRoute

    typealias Args = DurationRoute.Args
}
