/*
 * Koin definition function that builds a ChargeSessionFlowFactory from a DataRepository and a
 * MediaService resolved from the scope.
 */
package app.di.factories

import app.remote.MediaService
import app.usecases.ChargeSessionFlowFactory
import app.usecases.DataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FilterUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChargeSessionFlowFactory {
        // The types are named explicitly because the values are held in locals first. The
        // constructor receives the media service before the repository, the reverse of the lookup
        // order.
        val dataRepository = p1.get<DataRepository>()
        val mediaService = p1.get<MediaService>()
        return ChargeSessionFlowFactory(
            mediaService,
            dataRepository
        )
    }
    companion object {
        val instance = FilterUseCaseDefinition()
    }
}
