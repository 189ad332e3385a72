/*
 * Declares suspend operations that list, add and delete a user's bookmarks, each authorised by an
 * access token; listing returns a Result, while add and delete return ApiResult with a Throwable
 * error.
 */
package app.bookmarks

import app.result.ApiResult
import com.lorravo.multiplatform.api.apis.bookmarks.entities.FavoriteEntity
import com.lorravo.multiplatform.api.apis.bookmarks.requests.AddBookmarkRequest

interface BookmarkService {
    suspend fun getBookmarks(userId: Long, accessToken: String): Result<List<FavoriteEntity>>
    suspend fun addBookmark(userId: Long, request: AddBookmarkRequest, accessToken: String) : ApiResult<Throwable, FavoriteEntity>
    suspend fun deleteBookmark(userId: Long, coreSiteId: Long,  accessToken: String) : ApiResult<Throwable, Unit>
}
