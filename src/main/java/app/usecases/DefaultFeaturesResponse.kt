/*
 * Wraps user features as a use-case response, printed under the GetDefaultFeaturesUCResponse name.
 */
package app.usecases

import app.model.UserFeaturesModel

data class DefaultFeaturesResponse(
    override val content: UserFeaturesModel
) : UseCaseResponse {
    override fun toString(): String = "GetDefaultFeaturesUCResponse(content=$content)"
}
