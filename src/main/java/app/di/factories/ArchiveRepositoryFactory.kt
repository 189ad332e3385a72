/*
 * Koin definition that builds an ArchiveRepository, resolving both constructor arguments from the
 * scope by type and ignoring parameters.
 */
package app.di.factories

import app.archive.ArchiveRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ArchiveRepositoryFactory {
    val instance: (Scope, ParametersHolder) -> ArchiveRepository = { scope, _ ->
        ArchiveRepository(
            archiveService = scope.get(),
            getConfigUseCase = scope.get()
        )
    }
}
