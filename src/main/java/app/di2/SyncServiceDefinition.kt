package app.di2

import app.bookmarks.BookmarkService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.remote.SyncService
import app.repository.BookmarksRepositoryImpl

/**
 * Returns the override when set, else a BookmarksRepositoryImpl on the scope's BookmarkService.
 */
class SyncServiceDefinition(@JvmField val override: SyncService?) :
    (Scope, ParametersHolder) -> SyncService {
  override fun invoke(scope: Scope, params: ParametersHolder): SyncService {
    return override
        ?: BookmarksRepositoryImpl(api = scope.get(BookmarkService::class, null, null) as BookmarkService)
  }
}
