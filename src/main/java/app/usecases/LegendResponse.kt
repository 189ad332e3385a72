package app.usecases

import app.model.LegendGroupModel

/**
 * Response model of [GetLegendUseCase].
 *
 */
data class GetLegendUCResponse(override val content: List<LegendGroupModel>) :
    UseCaseResponse
