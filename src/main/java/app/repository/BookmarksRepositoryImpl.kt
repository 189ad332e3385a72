/*
 * Syncs one pool's bookmark through the bookmark service on the IO dispatcher. Pushing adds the
 * pool and converts the reply into a change set, and pulling deletes it, each with the user id and
 * token.
 */
package app.repository

import app.bookmarks.BookmarkService
import app.model.ChangeSet
import app.result.ApiResult
import app.result.ImageFormat
import app.remote.SyncService
import app.util.helpers.toFavoriteFileEntry
import com.lorravo.multiplatform.api.apis.bookmarks.requests.AddBookmarkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookmarksRepositoryImpl(
    private val api: BookmarkService
) : SyncService {

    override suspend fun pushChanges(poolId: Long, userId: Long, token: String): ApiResult<Throwable, ChangeSet> =
        withContext(Dispatchers.IO) {
            val body = AddBookmarkRequest(poolId)
            // A failure is rewrapped with the same error. A success is converted with the SVG
            // format, and a null conversion throws.
            when (val result = api.addBookmark(userId, body, token)) {
                is ApiResult.Failure -> ApiResult.Failure(result.error)
                is ApiResult.Success -> ApiResult.Success(result.value.toFavoriteFileEntry(ImageFormat.SVG)!!)
            }
        }

    override suspend fun pullChanges(poolId: Long, userId: Long, token: String): ApiResult<Throwable, Unit> =
        withContext(Dispatchers.IO) {
            api.deleteBookmark(userId, poolId, token)
        }
}
