/*
 * Builds OtherServiceWithDispatcher from a ShowService and a DataRepository resolved from the Koin
 * scope.
 */
package injection

import app.remote.ShowService
import app.usecases.DataRepository
import app.usecases.OtherServiceWithDispatcher

class SessionFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, OtherServiceWithDispatcher> {
    companion object {
        val instance = SessionFactory()
    }

    /**
     * Neither dependency is registered in AppModule, so both must come from other loaded modules.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) = OtherServiceWithDispatcher(
        scope.get(ShowService::class, null, null),
        scope.get(DataRepository::class, null, null))
}
