package app.di2

import app.helpcenter.HelpCenterApi2
import injection.KoinScope
import parameters.DefinitionParams
import app.remote.TagService
import repository.SupportRepository

/**
 * Returns the override when set, else a SupportRepository on the scope's HelpCenterApi2.
 */
class TagServiceDefinition(@JvmField val override: TagService?) :
    (KoinScope, DefinitionParams) -> TagService {
  override fun invoke(scope: KoinScope, params: DefinitionParams): TagService {
    // The HelpCenterApi2 lookup runs only when no override is given.
    return override
        ?: SupportRepository(
            service = scope.get(null, HelpCenterApi2::class, null) as HelpCenterApi2
        )
  }
}
