package app.di.factories

import app.archive.ArchiveUseCase
import app.remote.ArchiveService
import app.usecases.DataRepository
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Same inputs as ArchiveListUseCase: ArchiveService and DataRepository.
 */
object ArchiveUseCaseFactory : Lambda<ArchiveUseCase>(2), (c_2, a_2) -> ArchiveUseCase {
    override operator fun invoke(scope: c_2, params: a_2): ArchiveUseCase {
        // Service first, repository second, matching the constructor order.
        return ArchiveUseCase(
            scope.a(null, ArchiveService::class, null),
            scope.a(null, DataRepository::class, null)
        )
    }
}
