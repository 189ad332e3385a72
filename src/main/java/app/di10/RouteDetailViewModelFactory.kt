/*
 * Builds UserProfileViewModel from the first injection parameter, a Long id, plus one dependency
 * resolved from the scope.
 */
package app.di10

import app.charger.detail.UserProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val routeDetailViewModelFactory = { scope: Scope, params: ParametersHolder ->
    val (id: Long) = params
    UserProfileViewModel(
        id,
        scope.get()
    )
}
