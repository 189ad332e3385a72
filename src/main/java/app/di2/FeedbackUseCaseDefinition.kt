package app.di2

import feedback.FeedbackUseCase
import injection.KoinScope
import parameters.DefinitionParams
import app.remote.ChannelService
import app.usecases.DataRepository

/**
 * Has no override; ChannelService and DataRepository must both resolve from the scope.
 */
object FeedbackUseCaseDefinition : (KoinScope, DefinitionParams) -> FeedbackUseCase {
  override fun invoke(scope: KoinScope, params: DefinitionParams): FeedbackUseCase {
    // ChannelService comes from the scope, so its override applies here.
    return FeedbackUseCase(
        service = scope.get(null, ChannelService::class, null) as ChannelService,
        dataRepository = scope.get(null, DataRepository::class, null) as DataRepository,
    )
  }
}
