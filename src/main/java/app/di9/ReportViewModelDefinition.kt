/*
 * Builds the feedback3 FeedbackStarterViewModel, imported as ReportViewModel, with its single
 * constructor argument resolved from the scope by type.
 */
package app.di9

import feedback3.FeedbackStarterViewModel as ReportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReportViewModelDefinition : (Scope, ParametersHolder) -> ReportViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ReportViewModel {
        return with(scope) {
            ReportViewModel(get())
        }
    }
}
