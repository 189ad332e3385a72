package app.repository

/**
 * Fetches the user's check-ins awaiting an evaluation.
 * Returns an empty list when the fetch fails.
 */
class CheckinsToEvaluateCoroutine(
    private val repository: APIUsersRepository,
    private val userId: Long,
    private val token: String
) {
    suspend operator fun invoke(): List<LanriLiaEntity?>? {
        val res = repository.chargeBoxes.getChannelItems(userId = userId, token = token)

        // A failed fetch yields an empty list, so callers cannot tell a failure from having
        // nothing to evaluate.
        return res.getOrDefault(emptyList<LanriLiaEntity?>())
    }
}
