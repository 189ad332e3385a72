package app.route

import checkin.CheckinReferrer

/**
 * Builds the feedback starter's arguments from the {inviteId} of a rating-invite deep link.
 */
internal object FeedbackInviteArgsFactory : (Map<String, String>) -> FeedbackStarterRoute.Args {
    override fun invoke(params: Map<String, String>) =
        FeedbackStarterRoute.Args(inviteId = params.getValue("inviteId").toInt(), referrer = CheckinReferrer.Deeplink)
}
