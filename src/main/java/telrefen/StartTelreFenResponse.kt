/*
 * Wraps the start call's result model as a use-case response.
 */
package telrefen

import app.charging.model.TelreFenWaitingStationModel
import app.usecases.UseCaseResponse

data class StartTelreFenResponse(
    override val content: TelreFenWaitingStationModel
) : UseCaseResponse {
    /**
     * The text says StartTelreFenUCResponse rather than the class name.
     */
    override fun toString(): String = "StartTelreFenUCResponse(content=$content)"
}
