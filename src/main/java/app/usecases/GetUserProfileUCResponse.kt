/*
 * Use-case response carrying a UserProfileModel as its content.
 */
package app.usecases

import app.model.UserProfileModel

data class GetUserProfileUCResponse(override val content: UserProfileModel) : UseCaseResponse
