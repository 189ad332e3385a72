/*
 * Builds an ArchiveListUseCase for a Koin definition from the ArchiveService and DataRepository in
 * the calling scope. The supplied parameters are ignored.
 */
package app.di.factories

import app.archive.ArchiveListUseCase
import app.remote.ArchiveService
import app.usecases.DataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ArchiveListUseCaseFactory : (Scope, ParametersHolder) -> ArchiveListUseCase {
    override operator fun invoke(scope: Scope, params: ParametersHolder): ArchiveListUseCase {
        // Each lookup is unqualified and passes no parameters. A missing definition makes Koin
        // throw instead of returning null.
        return ArchiveListUseCase(
            scope.get(ArchiveService::class, null, null),
            scope.get(DataRepository::class, null, null)
        )
    }
}
