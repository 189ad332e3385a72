/*
 * Wraps an authenticated token as a use-case response, though toString reports it under a longer
 * label.
 */
package app.usecases

import app.model.AuthenticatedTokenModel

data class GetAuthenticatedTokenResponse(
    override val content: AuthenticatedTokenModel,
) : UseCaseResponse {

    override fun toString(): String {
        return "GetAuthenticatedTokenWithIdentifiersUCResponse(content=$content)"
    }
}
