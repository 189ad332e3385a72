package destinations

import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs

/** The Plus subscription screen; its support link writes to the given address and subject. */
object PlusDestination : ArgsRoute<PlusDestination.Args>("/plus", null, null, null, 0) {

    @Parcelize
    class Args(val supportEmail: String, val supportSubject: String) : RouteArgs
}
