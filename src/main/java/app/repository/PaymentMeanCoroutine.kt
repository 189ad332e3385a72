package app.repository

import com.lorravo.multiplatform.mobile.repositories.APIUsersRepository

/**
 * Fetches the user's payment mean from remote; null when the fetch fails.
 */
class PaymentMeanCoroutine(
    private val repository: APIUsersRepository,
    private val token: String
) {
    suspend operator fun invoke(): app.model.IdentifiedModel? {
        // getOrNull turns any failure into null, dropping the error.
        return repository.profiles.getStation(token).getOrNull()
    }
}
