/*
 * A use-case response that carries a list of Place2 values and has a custom toString.
 */
package app.usecases

import app.model.Place2

data class GetPlacesResponse(
    override val content: List<Place2>
) : UseCaseResponse {
    override fun toString(): String = "GetPlacesUCResponse(content=$content)"
}
