package app.repository

import com.lorravo.multiplatform.mobile.repositories.APIUsersRepository

/**
 * Récupère l'utilisateur connecté.
 */
suspend fun APIUsersRepository.getAuthenticatedUser(
    userId: Long,
    token: String
) = apiClient.fetchAuthenticatedUser(userId, token)
