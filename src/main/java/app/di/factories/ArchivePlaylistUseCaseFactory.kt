/*
 * Builds an ArchivePlaylistUseCase for a Koin definition from three dependencies taken from the
 * calling scope. The parameters holder is never read.
 */
package app.di.factories

import app.archive.ArchivePlaylistUseCase
import app.remote.ArchiveService
import app.remote.PlaylistService
import app.usecases.DataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ArchivePlaylistUseCaseFactory : (Scope, ParametersHolder) -> ArchivePlaylistUseCase {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ArchivePlaylistUseCase {
        // Lookups run in argument order: archive service, then playlist service, then repository.
        // Because none is qualified, only the default binding of each type is used.
        return ArchivePlaylistUseCase(
            scope.get(ArchiveService::class, null, null),
            scope.get(PlaylistService::class, null, null),
            scope.get(DataRepository::class, null, null)
        )
    }
}
