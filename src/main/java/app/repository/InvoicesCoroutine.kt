package app.repository

/**
 * Fetches the list of show items (invoices) of the user from remote.
 * Returns an empty list when the fetch fails.
 */
class InvoicesCoroutine(
    private val repository: APIUsersRepository,
    private val userId: Long,
    private val token: String
) {
    suspend operator fun invoke(): List<SnsAlertEntity>? {
        val res = repository.userDetails.listShows(
            userId = userId,
            customerId = 0,
            token = token
        )

        // The customer id is always 0 in this call. A failed fetch gives an empty list rather than
        // null or an error.
        return res.getOrDefault(emptyList<SnsAlertEntity>())
    }
}
