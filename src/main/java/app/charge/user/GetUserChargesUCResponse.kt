package app.charge.user

import app.charge.ChargeRecord
import app.usecases.UseCaseResponse

/**
 * Result of a user charges use case, carrying the fetched charge records as its content.
 */
data class GetUserChargesUCResponse(override val content: List<ChargeRecord>) : UseCaseResponse
