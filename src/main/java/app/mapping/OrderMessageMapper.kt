/*
 * Builds the payment-failed order model from the order entity's issuer, a localized payment-failed
 * label and the payment URL the caller passes in.
 */
package app.mapping

import app.labels.ChargingLabels
import app.model.PaymentFailedOrderModel
import app.result.toLocalizedString
import com.lorravo.multiplatform.api.apis.community.entities.OrderEntity

class OrderMessageMapper(private val entity: OrderEntity) : (String) -> PaymentFailedOrderModel {
    override fun invoke(paymentURL: String) = PaymentFailedOrderModel(
        paymentStateDescription = ChargingLabels.orderStatePaymentFailed.toLocalizedString(),
        issuer = entity.issuer,
        paymentURL = paymentURL
    )
}
