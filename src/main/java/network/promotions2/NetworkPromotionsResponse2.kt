/*
 * Wraps a NetworkPromotionsModel as a use-case response whose toString uses the
 * GetNetworkPromotionsUCResponse name.
 */
package network.promotions2

import app.usecases.UseCaseResponse
import network.promotions.NetworkPromotionsModel

data class NetworkPromotionsResponse2(
    override val content: NetworkPromotionsModel,
) : UseCaseResponse {
    override fun toString(): String = "GetNetworkPromotionsUCResponse(content=$content)"
}
