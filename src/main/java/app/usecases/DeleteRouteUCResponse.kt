package app.usecases

/** Use-case response of a deleted route; it carries no payload. */
data class DeleteRouteUCResponse(override val content: Unit) : UseCaseResponse
