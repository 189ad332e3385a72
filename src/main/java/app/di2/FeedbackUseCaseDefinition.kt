/*
 * Builds a FeedbackUseCase from a ChannelService and a DataRepository, both looked up in the scope
 * in that order; if either is unregistered, the lookup throws.
 */
package app.di2

import feedback.FeedbackUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.ChannelService
import app.usecases.DataRepository

object FeedbackUseCaseDefinition : (Scope, ParametersHolder) -> FeedbackUseCase {
  override fun invoke(scope: Scope, params: ParametersHolder): FeedbackUseCase {
    return FeedbackUseCase(
        service = scope.get(ChannelService::class, null, null) as ChannelService,
        dataRepository = scope.get(DataRepository::class, null, null) as DataRepository,
    )
  }
}
