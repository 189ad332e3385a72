package injection

import app.remote.ShowService
import app.usecases.DataRepository
import app.usecases.OtherServiceWithDispatcher

/**
 * Builds OtherServiceWithDispatcher from a ShowService and a DataRepository resolved from the same
 * scope.
 */
class SessionFactory : Function2<w50.c_2, t50.a_2, OtherServiceWithDispatcher> {
    companion object {
        val instance = SessionFactory()
    }

    /**
     * Definition parameters are ignored; only scope lookups feed the constructor.
     */
    override fun invoke(scope: w50.c_2, params: t50.a_2) = OtherServiceWithDispatcher(
        scope.a(null, ShowService::class, null),
        scope.a(null, DataRepository::class, null))
}
