package app.repository

import app.result.ImageFormat
import app.util.helpers.toFavoriteFileEntry

/**
 * Fetches the user's bookmarks and converts them to favorite entries, skipping
 * those that cannot be converted. Returns an empty list when the fetch fails.
 */
class FavoritesCoroutine(
    private val repository: APIUsersRepository,
    private val userId: Long,
    private val token: String,
    private val format: ImageFormat
) {
    suspend operator fun invoke(): List<FavoriteFileEntryEntity> {
        val res = repository.chargeCache.getBookmarks(userId = userId, token = token)

        // On failure this returns an empty list without calling getOrThrow. Bookmarks whose
        // conversion gives null are dropped, so the result can be shorter than the fetched list.
        return if (res.isFailure) emptyList<FavoriteFileEntryEntity>() else res.getOrThrow().mapNotNull {
            it.toFavoriteFileEntry(format)
        }
    }
}
