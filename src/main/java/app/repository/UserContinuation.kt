package app.repository

/**
 * Récupère l'utilisateur connecté.
 */
suspend fun APIUsersRepository.getAuthenticatedUser(
    userId: Long,
    token: String
) = apiClient.fetchAuthenticatedUser(userId, token)
