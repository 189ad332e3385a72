/*
 * Builds the report view model for Koin from three definition parameters, which are destructured
 * by position, plus two more dependencies.
 */
package app.di

import app.model.AuthenticatedUserModel
import checkin.CheckinReferrer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.dalrotix.DalroTixViewModel
import route.ContributeAction as PoolSelectorInput

object ReportViewModelFactory : (Scope, ParametersHolder) -> DalroTixViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): DalroTixViewModel {

        // The first three constructor arguments come from the definition parameters, in order
        val (user: AuthenticatedUserModel, input: PoolSelectorInput, referrer: CheckinReferrer) = params

        // The last two arguments are resolved from the Koin scope by their declared parameter
        // types, so each must have a definition there or the get call throws.
        return DalroTixViewModel(
            user,
            input,
            referrer,
            scope.get(),
            scope.get()
        )
    }
}
