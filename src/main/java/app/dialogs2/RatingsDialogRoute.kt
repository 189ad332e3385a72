/*
 * Declares the ratings dialog route as a shared instance with no request code, plus the arguments
 * it carries.
 */
package app.dialogs2

import navigation.Route
import app.model2.FeedbackRatingModel
import kotlinx.parcelize.Parcelize
import navigation.args.RouteArgs

class RatingsDialogRoute(path: String, requestCode: Int?) : Route(path, requestCode) {

    companion object {
        val route = RatingsDialogRoute("/dialog/RatingsDialog", null)
    }

    /**
     * Parcelable, so the feedback rating and both display flags can travel with the route.
     */
    @Parcelize
    data class Args(
        val feedbackRating: FeedbackRatingModel,
        val shouldShowTextRating: Boolean,
        val shouldUnderlineRate: Boolean
    ) : RouteArgs
}
