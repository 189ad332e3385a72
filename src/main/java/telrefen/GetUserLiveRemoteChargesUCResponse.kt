/*
 * Use case response carrying the list of live remote charges.
 */
package telrefen

import app.charging.model.TelreFenModel
import app.usecases.UseCaseResponse

data class GetUserLiveRemoteChargesUCResponse(
    override val content: List<TelreFenModel>
) : UseCaseResponse
