/*
 * Builds the feature.feedback FeedbackStarterViewModel, resolving its one constructor argument
 * from the scope by type and ignoring any call parameters.
 */
package app.di9

import feature.feedback.FeedbackStarterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentViewModelDefinition : (Scope, ParametersHolder) -> FeedbackStarterViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FeedbackStarterViewModel {
        return with(scope) {
            FeedbackStarterViewModel(get())
        }
    }
}
