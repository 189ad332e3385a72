package app.di2

import org.koin.core.scope.Scope
import app.calvevel.CalvevelPoolsApi
import org.koin.core.parameter.ParametersHolder
import app.remote.CategoryService
import app.repository.APILegendRepository

/**
 * Returns the override when set, else APILegendRepository on the scope's CalvevelPoolsApi.
 */
class CategoryServiceDefinition(@JvmField val override: CategoryService?) :
    (Scope, ParametersHolder) -> CategoryService {
  override fun invoke(scope: Scope, params: ParametersHolder): CategoryService {
    // The CalvevelPoolsApi lookup runs only when no override is given.
    return override
        ?: APILegendRepository(apiService = scope.get(CalvevelPoolsApi::class, null, null) as CalvevelPoolsApi)
  }
}
