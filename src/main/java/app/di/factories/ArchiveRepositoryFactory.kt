package app.di.factories

import app.archive.ArchiveRepository
import t50.a_2
import w50.c_2

object ArchiveRepositoryFactory {
    /**
     * Builds an ArchiveRepository from the scope; the second lambda argument is ignored.
     */
    val instance: (c_2, a_2) -> ArchiveRepository = { scope, _ ->
        ArchiveRepository(
            archiveService = scope.get(),
            getConfigUseCase = scope.get()
        )
    }
}
