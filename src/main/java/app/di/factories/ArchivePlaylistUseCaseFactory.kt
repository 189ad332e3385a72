package app.di.factories

import app.archive.ArchivePlaylistUseCase
import app.remote.ArchiveService
import app.remote.PlaylistService
import app.usecases.DataRepository
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Three dependencies; all must resolve, or construction fails on the first missing one.
 */
object ArchivePlaylistUseCaseFactory : Lambda<ArchivePlaylistUseCase>(2),
    (c_2, a_2) -> ArchivePlaylistUseCase {
    override operator fun invoke(
        scope: c_2,
        params: a_2
    ): ArchivePlaylistUseCase {
        // Order: ArchiveService, PlaylistService, DataRepository, matching the constructor
        // parameters.
        return ArchivePlaylistUseCase(
            scope.a(null, ArchiveService::class, null),
            scope.a(null, PlaylistService::class, null),
            scope.a(null, DataRepository::class, null)
        )
    }
}
