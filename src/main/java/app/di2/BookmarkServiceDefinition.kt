package app.di2

import app.bookmarks.BookmarksAPI
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds a new BookmarksAPI on each call, with no dependencies from the scope.
 */
object BookmarkServiceDefinition : (Scope, ParametersHolder) -> BookmarksAPI {
  override fun invoke(scope: Scope, params: ParametersHolder): BookmarksAPI {
    return BookmarksAPI()
  }
}
