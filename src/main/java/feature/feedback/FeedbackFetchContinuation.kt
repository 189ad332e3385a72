/*
 * Sends a fetched check-in either to an error view or to the success callback, checking owner,
 * type and existing rating.
 */
package feature.feedback

import app.community.CommunityModel
import app.community.SuccessCheckinModel
import app.model.AuthenticatedUserModel

internal fun onFeedbackFetched(
    result: CommunityModel,
    currentUser: AuthenticatedUserModel,
    viewModel: FeedbackStarterViewModel,
    onFailure: () -> Unit,
    onSuccess: (SuccessCheckinModel) -> Unit
) {
    // Order matters: another user's check-in reports NOT_RIGHT_USER even if it is rated, and the
    // smart cast from the type branch lets the next one read rating.
    when {
        result.user.id != currentUser.id ->
            viewModel.showError(onFailure, FeedbackErrorType.NOT_RIGHT_USER)

        result !is SuccessCheckinModel ->
            viewModel.showError(onFailure, FeedbackErrorType.NOT_SUCCESS_FEEDBACK)

        result.rating != null ->
            viewModel.showError(onFailure, FeedbackErrorType.RATING_ALREADY_EXIST)

        else -> onSuccess(result)
    }
}
