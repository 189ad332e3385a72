package app.di2

import app.garvitec.GarviTecSource
import app.websocket.WebsocketClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a new GarviTecSource around the WebsocketClient resolved from the calling scope.
 */
object AuthServiceFactory : Function2<Scope, ParametersHolder, GarviTecSource> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): GarviTecSource = GarviTecSource(p1.get<WebsocketClient>())
}
