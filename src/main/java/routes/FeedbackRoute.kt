package routes

import app.community.SuccessCheckinModel
import app.model.AuthenticatedUserModel
import app.model2.PoolInfo
import kotlinx.parcelize.Parcelize
import navigation.ArgsRoute
import navigation.args.RouteArgs
import checkin.CheckinReferrer

/** The charge feedback form, for a pool or for a charge already checked in. */
object FeedbackRoute : ArgsRoute<FeedbackRoute.Args>("/feedback", null, null, null, 0) {

    @Parcelize
    class Args(
        val origin: AuthenticatedUserModel,
        val pool: PoolInfo?,
        val charge: SuccessCheckinModel?,
        val isEditing: Boolean,
        val referrer: CheckinReferrer,
    ) : RouteArgs
}
