/*
 * Wraps a user-pass model as a use-case response whose toString uses the GetUserPassUCResponse
 * label.
 */
package app.usecases

import app.model.UserPassModel

data class UserPassResponse(
    override val content: UserPassModel
) : UseCaseResponse {
    override fun toString(): String = "GetUserPassUCResponse(content=$content)"
}
