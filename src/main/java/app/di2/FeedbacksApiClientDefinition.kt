package app.di2

import feedbacks.FeedbacksApiClient
import injection.KoinScope
import parameters.DefinitionParams

/**
 * Builds a new FeedbacksApiClient on each call; scope and params are ignored.
 */
object FeedbacksApiClientDefinition : (KoinScope, DefinitionParams) -> FeedbacksApiClient {
  override fun invoke(scope: KoinScope, params: DefinitionParams): FeedbacksApiClient = FeedbacksApiClient()
}
