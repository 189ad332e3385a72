package app.di2

import app.realtime.RealtimeManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Hands out the one RealtimeManager object; it is also the WebsocketClient and ReconnectListener.
 */
object RealtimeManagerDefinition : (Scope, ParametersHolder) -> RealtimeManager {
  override fun invoke(scope: Scope, params: ParametersHolder): RealtimeManager {
    return RealtimeManager
  }
}
