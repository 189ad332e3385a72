/*
 * Koin definition function that builds FeedbackSources, imported as FeedbackUC, from two
 * scope-resolved dependencies. The parameters holder is never read.
 */
package app.di.factories

import feedback.FeedbackSources as FeedbackUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RouteUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FeedbackUC {
        return FeedbackUC(
            p1.get(),
            p1.get()
        )
    }
    companion object {
        val instance = RouteUseCaseDefinition()
    }
}
