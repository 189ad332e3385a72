/*
 * Sends a password-reset request that identifies the account by the given address, with the locale
 * passed as the language code.
 */
package app.repository

import com.lorravo.multiplatform.mobile.repositories.APIUsersRepository

import com.lorravo.multiplatform.api.apis.community.requests.ForgotPasswordRequest

/**
 * Sends a password-reset request for the given address.
 */
class ForgotPasswordCoroutine(
    private val repository: APIUsersRepository,
    private val email: String,
    private val locale: String
) {
    /**
     * Returns the API call's result to the caller without handling it here.
     */
    suspend operator fun invoke() =
        repository.userApi.forgotPassword(
            forgotPasswordRequest = ForgotPasswordRequest(identifier = email),
            languageCode = locale
        )
}
