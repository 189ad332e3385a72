/*
 * Builds the abandoned-cart order model from the order entity's issuer and id, a localized
 * abandoned-cart label and the payment URL the caller passes in.
 */
package app.mapping

import app.labels.ChargingLabels
import app.model.AbandonedCartOrderModel
import app.result.toLocalizedString
import com.lorravo.multiplatform.api.apis.community.entities.OrderEntity

class OrderNotificationMapper(private val entity: OrderEntity) : (String) -> AbandonedCartOrderModel {
    override fun invoke(paymentURL: String) = AbandonedCartOrderModel(
        paymentStateDescription = ChargingLabels.orderStateAbandonedCart.toLocalizedString(),
        issuer = entity.issuer,
        id = entity.id,
        paymentURL = paymentURL
    )
}
