/*
 * Wraps a paged list of chapters as a use-case response, printed with a UC-suffixed name.
 */
package app.usecases

import app.model.PagedList
import app.model.Chapter

internal data class GetNearestPoolsResponse(
  override val content: PagedList<Chapter>
) : UseCaseResponse {

  override fun toString(): String = "GetNearestPoolsUCResponse(content=$content)"
}
