package app.di2

import injection.KoinScope
import parameters.DefinitionParams
import realtime.RealtimeRepository
import app.websocket.WebsocketClient

/**
 * Needs a WebsocketClient in the scope; a new repository is built on each call.
 */
object RealtimeRepositoryDefinition : (KoinScope, DefinitionParams) -> RealtimeRepository {
  override fun invoke(scope: KoinScope, params: DefinitionParams): RealtimeRepository {
    // The null qualifier and parameters ask for the default WebsocketClient binding.
    return RealtimeRepository(scope.get(null, WebsocketClient::class, null) as WebsocketClient)
  }
}
