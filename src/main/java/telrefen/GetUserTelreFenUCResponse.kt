/*
 * Use case response carrying the one charge that matched a lookup.
 */
package telrefen

import app.charging.model.TelreFenModel
import app.usecases.UseCaseResponse

data class GetUserTelreFenUCResponse(
    override val content: TelreFenModel
) : UseCaseResponse
