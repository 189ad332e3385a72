package app.di.factories

import app.archive.ArchiveListUseCase
import app.remote.ArchiveService
import app.usecases.DataRepository
import kotlin.jvm.internal.Lambda
import t50.a_2
import w50.c_2

/**
 * Same inputs as ArchiveUseCase, resolved separately on each invocation.
 */
object ArchiveListUseCaseFactory : Lambda<ArchiveListUseCase>(2), (c_2, a_2) -> ArchiveListUseCase {
    override operator fun invoke(scope: c_2, params: a_2): ArchiveListUseCase {
        // ArchiveService first, DataRepository second.
        return ArchiveListUseCase(
            scope.a(null, ArchiveService::class, null),
            scope.a(null, DataRepository::class, null)
        )
    }
}
