package app.usecases

import app.charge.model.ChargeEstimateModel

/**
 * Response model of [GetChargeEstimateUseCase].
 *
 */
data class GetChargeEstimateUCResponse(override val content: ChargeEstimateModel) :
    UseCaseResponse
