package app.di2

import app.websocket.WebsocketClient
import app.websocket.pass.PassWebSocket
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Needs a WebsocketClient in the scope; builds a PassWebSocket over it.
 */
object ChargeCacheStoreDefinition : (Scope, ParametersHolder) -> PassWebSocket {
  override fun invoke(scope: Scope, params: ParametersHolder): PassWebSocket {
    return PassWebSocket(socket = scope.get(WebsocketClient::class, null, null) as WebsocketClient)
  }
}
