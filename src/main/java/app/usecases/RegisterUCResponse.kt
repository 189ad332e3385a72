package app.usecases

import app.model.AuthenticatedUserModel

/** Use-case response carrying the user who has just registered. */
data class RegisterUCResponse(override val content: AuthenticatedUserModel) : UseCaseResponse
