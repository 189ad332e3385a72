package app.repository

/**
 * Fetches a list of the user orders from remote.
 * Returns an empty list when the fetch fails.
 */
class OrdersCoroutine(
    private val repository: APIUsersRepository,
    private val userId: Long,
    private val token: String
) {
    suspend operator fun invoke(): List<PinItem?>? {
        val res = repository.passwords.listEpisodeItems(userId = userId, token = token)

        // A failure becomes an empty list; items inside a successful result may still be null.
        return res.getOrDefault(emptyList())
    }
}
