/*
 * Maps any feedback load failure to the UNKNOWN error view.
 */
package feature.feedback

internal fun onFeedbackError(
    viewModel: FeedbackStarterViewModel,
    onFailure: () -> Unit
) {
    viewModel.showError(onFailure, FeedbackErrorType.UNKNOWN)
}
