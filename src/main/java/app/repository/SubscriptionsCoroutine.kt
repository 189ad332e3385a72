package app.repository

/**
 * Fetches the user's subscriptions from remote. On failure returns an empty list
 * rather than propagating the error.
 */
class SubscriptionsCoroutine(
    private val repository: APIUsersRepository,
    private val userId: Long,
    private val token: String
) {
    suspend operator fun invoke(): List<FollowingEntity?>? {
        val res = repository.localeApi.listArchives(userId = userId, token = token)

        // Any failure becomes an empty list; entries in a successful result may still be null.
        return res.getOrDefault(emptyList<FollowingEntity>())
    }
}
