/*
 * Koin definition building a ServiceBundle from the CategoryService and DataRepository resolved in
 * the given scope; the parameters are ignored.
 */
package injection2

import app.usecases.ServiceBundle
import app.usecases.DataRepository
import app.remote.CategoryService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CheckinUseCaseFactory : (Scope, ParametersHolder) -> ServiceBundle {
    override fun invoke(scope: Scope, params: ParametersHolder): ServiceBundle {
        return ServiceBundle(
            scope.get<CategoryService>(),
            scope.get<DataRepository>()
        )
    }
}
