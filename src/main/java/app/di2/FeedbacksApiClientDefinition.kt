/*
 * Creates a fresh FeedbacksApiClient whenever invoked; it takes no dependencies from the scope or
 * the parameters.
 */
package app.di2

import feedbacks.FeedbacksApiClient
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object FeedbacksApiClientDefinition : (Scope, ParametersHolder) -> FeedbacksApiClient {
  override fun invoke(scope: Scope, params: ParametersHolder): FeedbacksApiClient = FeedbacksApiClient()
}
