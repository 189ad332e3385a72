/*
 * Talks to a remote bookmarks service over HTTP to delete, add and list a user's bookmarks. Each
 * method builds a GenericRequest on a host picked from the shared MultiplatformUtils settings,
 * adds path segments starting with v2 along with the user id, attaches the state string as
 * authorization, and sends the request through the shared client. Adding and listing also ask for
 * images in the class's fixed format. MultiplatformUtils.setup must run before any call, or the
 * host lookup throws.
 */
package app.bookmarks

import com.lorravo.multiplatform.api.apis.bookmarks.entities.FavoriteEntity
import com.lorravo.multiplatform.api.apis.bookmarks.requests.AddBookmarkRequest
import app.result.ApiResult
import app.result.Environment
import app.result.ImageFormat
import app.result.DateParser.parse as parseTimestamp
import app.util.time.DateFormats
import io.ktor.util.reflect.typeInfo
import api.network.ContentType
import api.network.GenericRequest
import api.network.HttpBody
import api.network.HttpMethod
import api.network.addQuery
import api.network.addPathSegment as addPath
import api.network.addAuthorization as authorization
import api.network.HttpClientHolder.getClient as httpClient
import api.network.requestMayBe
import api.network.requestResult
import app.di2.addPair as appendPathWithId
import multiplatform.MultiplatformUtils

class BookmarksAPI : BookmarkService {

    /**
     * Fixed at SVG; its enum name is sent as the file_extension query value when adding and when
     * listing.
     */
    private val imageFormat: ImageFormat = ImageFormat.SVG

    /**
     * Every request method calls this first, so an uninitialized setup fails before any network
     * work is done.
     */
    private fun getBaseUrl(): String {
        val config = MultiplatformUtils.settings
            ?: throw IllegalStateException("MultiplatformUtils is not initialized. You must call MultiplatformUtils.setup before making requests")

        // Only DEV maps to the first host; every other environment falls through to the test host.
        return when (config.environment) {
            Environment.DEV -> "bookmarks.service.example"
            else -> "bookmarks.service-test.example"
        }
    }

    override suspend fun deleteBookmark(
        userId: Long,
        bookmarkId: Long,
        state: String
    ): ApiResult<Throwable, Unit> {
        val client = httpClient()
        val apiRequest = GenericRequest(getBaseUrl(), HttpMethod.DELETE)
        apiRequest.addPath("v2")
        appendPathWithId(apiRequest, "users", userId, apiRequest)
        // Delete addresses one bookmark by its id, while add and list stop at the plain bookmarks
        // segment.
        appendPathWithId(apiRequest, "bookmarks", bookmarkId, apiRequest)
        apiRequest.authorization(state)
        return requestMayBe<Unit>(client, apiRequest)
    }

    override suspend fun addBookmark(
        userId: Long,
        request: AddBookmarkRequest,
        state: String
    ): ApiResult<Throwable, FavoriteEntity> {
        val client = httpClient()
        val apiRequest = GenericRequest(getBaseUrl(), HttpMethod.POST)
        apiRequest.addPath("v2")
        appendPathWithId(apiRequest, "users", userId, apiRequest)
        apiRequest.addPath("bookmarks")
        apiRequest.authorization(state)
        apiRequest.addQuery("file_extension" to imageFormat.name)
        apiRequest.contentTypeSent = ContentType.JSON
        // The body carries type info for AddBookmarkRequest alongside the value, and the content
        // type is marked as JSON.
        apiRequest.requestContent = HttpBody.TypedBody(typeInfo<AddBookmarkRequest>(), request)
        return requestMayBe<FavoriteEntity>(client, apiRequest)
    }

    /**
     * Returns a Kotlin Result rather than ApiResult. The sort inside map runs only on success, so
     * a failure passes through unchanged.
     */
    override suspend fun getBookmarks(
        userId: Long,
        state: String
    ): Result<List<FavoriteEntity>> {
        val client = httpClient()
        val apiRequest = GenericRequest(getBaseUrl(), HttpMethod.GET)
        apiRequest.addPath("v2")
        appendPathWithId(apiRequest, "users", userId, apiRequest)
        apiRequest.addPath("bookmarks")
        apiRequest.authorization(state)
        apiRequest.addQuery("file_extension" to imageFormat.name)
        // Newest bookmarks first
        return requestResult<List<FavoriteEntity>>(client, apiRequest).map { bookmarks ->
            bookmarks.sortedByDescending { parseTimestamp(it.date, DateFormats.DEFAULT) }
        }
    }
}
