/*
 * Wraps a routes model as a use-case response, printed as GetRouteUCResponse.
 */
package app.usecases

import app.model.RoutesModel

internal data class GetRouteResponse(
  override val content: RoutesModel
) : UseCaseResponse {

  override fun toString(): String = "GetRouteUCResponse(content=$content)"
}
