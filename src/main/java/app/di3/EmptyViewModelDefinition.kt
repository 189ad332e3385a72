/*
 * Koin definition that builds a new CommunityViewModel with no arguments, ignoring both the scope
 * and any passed parameters.
 */
package app.di3

import community.CommunityViewModel

object EmptyViewModelDefinition : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, CommunityViewModel> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): CommunityViewModel {
        return CommunityViewModel()
    }
}
