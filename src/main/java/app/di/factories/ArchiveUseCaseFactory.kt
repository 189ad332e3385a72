/*
 * Builds an ArchiveUseCase from the scope's ArchiveService and DataRepository, the same pair
 * ArchiveListUseCaseFactory uses. Every call constructs a new use case.
 */
package app.di.factories

import app.archive.ArchiveUseCase
import app.remote.ArchiveService
import app.usecases.DataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ArchiveUseCaseFactory : (Scope, ParametersHolder) -> ArchiveUseCase {
    override operator fun invoke(scope: Scope, params: ParametersHolder): ArchiveUseCase {
        return ArchiveUseCase(
            scope.get(ArchiveService::class, null, null),
            scope.get(DataRepository::class, null, null)
        )
    }
}
