/*
 * Returns the TagService override when set; otherwise builds the APISupportRepository, imported as
 * SupportRepository, around the HelpCenterApi2 resolved from the scope.
 */
package app.di2

import app.helpcenter.HelpCenterApi2
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.TagService
import app.repository.APISupportRepository as SupportRepository

class TagServiceDefinition(@JvmField val override: TagService?) :
    (Scope, ParametersHolder) -> TagService {
  override fun invoke(scope: Scope, params: ParametersHolder): TagService {
    return override
        ?: SupportRepository(
            api = scope.get(HelpCenterApi2::class, null, null) as HelpCenterApi2
        )
  }
}
