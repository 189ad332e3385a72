/*
 * Creates the EvtaRo view model for Koin, ignoring call parameters and taking its data source from
 * the scope.
 */
package app.di6

import evtaro.EvtaRoViewModelImpl
import app.usecases.DataRepository as EvtaRoDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelFactory : (Scope, ParametersHolder) -> EvtaRoViewModelImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EvtaRoViewModelImpl {
        // Koin throws here if no DataRepository is declared in reach of this scope.
        val dataSource = scope.get<EvtaRoDataSource>()
        return EvtaRoViewModelImpl(dataSource)
    }
}
