/*
 * Internal Koin definition function that builds a RecoverRouteUC from two dependencies resolved
 * from the scope.
 */
package app.di.factories

import app.remote.MediaService
import app.usecases.DataRepository
import app.usecases.RecoverRouteUC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ChargerUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RecoverRouteUC {
        // Both lookups name their types explicitly. The constructor takes the media service first,
        // so the argument order is the reverse of the lookup order.
        val dataRepository = p1.get<DataRepository>()
        val mediaService = p1.get<MediaService>()
        return RecoverRouteUC(
            mediaService,
            dataRepository
        )
    }
    companion object {
        val instance = ChargerUseCaseDefinition()
    }
}
