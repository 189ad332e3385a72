/*
 * Creates StopTelreFenDeps the same way PinnedStationsDefinition creates StartTelreFenDeps:
 * MediaService, then DataRepository from the scope, with parameters ignored and a new instance on
 * every request through the factory registration.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.MediaService
import telrefen.StopTelreFenDeps
import app.usecases.DataRepository

/**
 * Factory definition for [StopTelreFenDeps].
 */
internal class StationsRepositoryDefinition
    : Function2<Scope, ParametersHolder, StopTelreFenDeps> {
    override fun invoke(
        scope: Scope,
        definitions: ParametersHolder
    ): StopTelreFenDeps =
        StopTelreFenDeps(
            scope.get<MediaService>(),
            scope.get<DataRepository>()
        )

    companion object {
        val instance: StationsRepositoryDefinition = StationsRepositoryDefinition()
    }
}
