/*
 * Use-case response carrying a UserFeaturesModel as its content.
 */
package app.usecases

import app.model.UserFeaturesModel

data class GetUserFeaturesUCResponse(override val content: UserFeaturesModel) : UseCaseResponse
