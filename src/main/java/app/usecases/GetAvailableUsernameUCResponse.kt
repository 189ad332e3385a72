/*
 * Use-case response carrying a single username string as its content.
 */
package app.usecases

data class GetAvailableUsernameUCResponse(override val content: String) : UseCaseResponse
