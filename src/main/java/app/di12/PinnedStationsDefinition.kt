/*
 * Creates StartTelreFenDeps from the MediaService and DataRepository resolved from the requesting
 * scope and ignores any parameters; registered as a factory, so every request builds a new one.
 */
package app.di12

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.remote.MediaService
import telrefen.StartTelreFenDeps
import app.usecases.DataRepository

/**
 * Factory definition for [StartTelreFenDeps].
 */
internal class PinnedStationsDefinition
    : Function2<Scope, ParametersHolder, StartTelreFenDeps> {
    override fun invoke(
        scope: Scope,
        definitions: ParametersHolder
    ): StartTelreFenDeps =
        StartTelreFenDeps(
            scope.get<MediaService>(),
            scope.get<DataRepository>()
        )

    companion object {
        val instance: PinnedStationsDefinition = PinnedStationsDefinition()
    }
}
