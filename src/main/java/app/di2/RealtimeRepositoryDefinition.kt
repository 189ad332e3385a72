/*
 * Builds a RealtimeRepository over the WebsocketClient resolved from the scope, so that client
 * must be resolvable whenever this definition runs.
 */
package app.di2

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import realtime.RealtimeRepository
import app.websocket.WebsocketClient

object RealtimeRepositoryDefinition : (Scope, ParametersHolder) -> RealtimeRepository {
  override fun invoke(scope: Scope, params: ParametersHolder): RealtimeRepository {
    return RealtimeRepository(scope.get(WebsocketClient::class, null, null) as WebsocketClient)
  }
}
