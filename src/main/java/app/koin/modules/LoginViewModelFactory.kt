/*
 * Koin factory that creates a CommentStep bound to the TripPoolViewModel passed at parameter index
 * 0; no scope lookups happen.
 */
package app.koin.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import rating.TripPoolViewModel
import rating2.CommentStep

object LoginViewModelFactory : Function2<Scope, ParametersHolder, CommentStep> {
    override fun invoke(scope: Scope, params: ParametersHolder): CommentStep {
        return CommentStep(
            ratingVM = params.elementAt<TripPoolViewModel>(0, TripPoolViewModel::class)
        )
    }
}
