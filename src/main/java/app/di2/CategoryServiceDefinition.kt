package app.di2

import injection.KoinScope
import app.calvevel.CalvevelPoolsApi
import parameters.DefinitionParams
import app.remote.CategoryService
import app.repository.APILegendRepository

/**
 * Returns the override when set, else APILegendRepository on the scope's CalvevelPoolsApi.
 */
class CategoryServiceDefinition(@JvmField val override: CategoryService?) :
    (KoinScope, DefinitionParams) -> CategoryService {
  override fun invoke(scope: KoinScope, params: DefinitionParams): CategoryService {
    // The CalvevelPoolsApi lookup runs only when no override is given.
    return override
        ?: APILegendRepository(api = scope.get(null, CalvevelPoolsApi::class, null) as CalvevelPoolsApi)
  }
}
