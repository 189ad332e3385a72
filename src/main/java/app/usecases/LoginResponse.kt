/*
 * Wraps an authenticated user as a use-case response, printed under the LoginUCResponse name.
 */
package app.usecases

import app.model.AuthenticatedUserModel

data class LoginResponse(
    override val content: AuthenticatedUserModel
) : UseCaseResponse {
    override fun toString(): String = "LoginUCResponse(content=$content)"
}
