/*
 * Use-case response whose content is the list of saved routes.
 */
package app.usecases

import app.model.SavedRouteModel

data class GetRoutesUCResponse(override val content: List<SavedRouteModel>) : UseCaseResponse
