package telrefen

import app.charging.model.TelreFenModel
import app.usecases.UseCaseResponse

/**
 * Wraps the remote charge as returned once the stop request went through.
 */
data class StopTelreFenResponse(
    override val content: TelreFenModel
) : UseCaseResponse
