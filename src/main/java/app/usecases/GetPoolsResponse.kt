/*
 * Wraps a list of route locations as a use-case response.
 */
package app.usecases

import app.model.RouteLocation

data class GetPoolsResponse(
    override val content: List<RouteLocation>,
) : UseCaseResponse {

    override fun toString(): String {
        return "GetPoolsUCResponse(content=$content)"
    }
}
