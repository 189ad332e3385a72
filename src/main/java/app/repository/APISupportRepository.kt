/*
 * Wraps the help-center API as a TagService, mapping its category and article responses to
 * ArchiveDraft and Archive models and sending contact requests. Categories are cached in one list
 * shared by all callers, and articles in a map keyed by draft id. Only successful, non-empty
 * results are reused, so failures and empty results are fetched again on the next call.
 */
package app.repository

import app.helpcenter.HelpCenterApi2 as HelpCenterApi
import app.model.Archive
import app.model.ArchiveDraft
import app.remote.TagService
import app.result.ApiResult
import app.result.SettingsDefaults
import app.result.successMaybe
import com.lorravo.multiplatform.api.apis.helpCenter.requests.ContactRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class APISupportRepository(
    private val api: HelpCenterApi,
) : TagService {

    /**
     * Read and replaced only inside blocks synchronized on this list, so a reader never sees it
     * half refilled.
     */
    private val categories = mutableListOf<ArchiveDraft>()
    private val articlesCache = ConcurrentHashMap<Long, List<Archive>>()

    override suspend fun listTags(): ApiResult<Throwable, List<ArchiveDraft>> = withContext(Dispatchers.IO) {
        // Hands back a copy taken under the lock, so the caller's list stays unchanged if a later
        // fetch refills the cache. The lock is not held across the network call, so two concurrent
        // first calls can both fetch, and the later result replaces the earlier one.
        synchronized(categories) { if (categories.isNotEmpty()) categories.toList() else null }
            ?.let { return@withContext successMaybe(it) }

        when (val result = api.getCategories()) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(result.value.map { item ->
                ArchiveDraft(
                    id = item.id,
                    iconUrlPNG = item.icon.png,
                    iconUrlSVG = item.icon.svg,
                    name = item.name,
                    callToAction = item.title,
                    tags = item.tags,
                )
            })
        }.also { result ->
            if (result is ApiResult.Success) {
                synchronized(categories) {
                    categories.clear()
                    categories.addAll(result.value)
                }
            }
        }
    }

    override suspend fun listTagsFor(draft: ArchiveDraft): ApiResult<Throwable, List<Archive>> = withContext(Dispatchers.IO) {
        // An empty cached list counts as a miss and triggers a new fetch.
        articlesCache[draft.id]?.let { if (it.isNotEmpty()) return@withContext successMaybe(it) }

        when (val result = api.getArticles(draft.id)) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> ApiResult.Success(result.value.map { item ->
                Archive(id = item.id, slug = item.slug, title = item.title)
            })
        }.also { result ->
            if (result is ApiResult.Success) {
                articlesCache[draft.id] = result.value
            }
        }
    }

    /**
     * For example, message "Hi" with info "a\nb" is sent as "Hi<br/><br/><br/>a<br/>b". The API
     * result is returned unchanged.
     */
    override suspend fun tagArchive(draft: ArchiveDraft, name: String, email: String, message: String): ApiResult<Throwable, Unit> = withContext(Dispatchers.IO) {
        // The info text is appended below the message, with its line breaks turned into HTML.
        val fullMessage = "$message<br/><br/><br/>${SettingsDefaults.deviceInfo().replace("\n", "<br/>")}"

        api.sendContactRequest(
            userId = draft.id,
            contactRequest = ContactRequest(
                subject = name,
                email = email,
                message = fullMessage,
            ),
        )
    }
}
