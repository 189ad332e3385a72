/*
 * Supplies a ChannelService: the non-null override, or else an APICommunityFeedbacksRepository
 * built on the scope's CommunityFeedbacksApi, which is looked up only on that fallback path.
 */
package app.di2

import feedbacks.CommunityFeedbacksApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.ChannelService
import app.repository.APICommunityFeedbacksRepository

class ChannelServiceDefinition(@JvmField val override: ChannelService?) :
    (Scope, ParametersHolder) -> ChannelService {
  override fun invoke(scope: Scope, params: ParametersHolder): ChannelService {
    return override
        ?: APICommunityFeedbacksRepository(
            api = scope.get(CommunityFeedbacksApi::class, null, null) as CommunityFeedbacksApi
        )
  }
}
