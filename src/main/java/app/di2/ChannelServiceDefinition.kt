package app.di2

import feedbacks.CommunityFeedbacksApi
import injection.KoinScope
import parameters.DefinitionParams
import app.remote.ChannelService
import app.repository.APICommunityFeedbacksRepository

/**
 * Returns the override when set, else wraps the scope's CommunityFeedbacksApi in a repository.
 */
class ChannelServiceDefinition(@JvmField val override: ChannelService?) :
    (KoinScope, DefinitionParams) -> ChannelService {
  override fun invoke(scope: KoinScope, params: DefinitionParams): ChannelService {
    // FeedbackUseCase reads ChannelService, so this result also feeds it.
    return override
        ?: APICommunityFeedbacksRepository(
            api = scope.get(null, CommunityFeedbacksApi::class, null) as CommunityFeedbacksApi
        )
  }
}
