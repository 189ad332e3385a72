package app.charge.user

import app.charge.ChargeGroupModel
import app.usecases.UseCaseResponse

/**
 * Result of a user charges use case, carrying the fetched charge groups as its content.
 */
data class GetUserChargesUCResponse(override val content: List<ChargeGroupModel>) : UseCaseResponse
