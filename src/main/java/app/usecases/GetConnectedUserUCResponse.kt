/*
 * Wraps an authenticated user model as a use-case response.
 */
package app.usecases

import app.model.AuthenticatedUserModel

data class GetConnectedUserUCResponse(override val content: AuthenticatedUserModel) : UseCaseResponse
