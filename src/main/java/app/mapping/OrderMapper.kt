package app.mapping

import app.labels.ChargingLabels
import app.model.OrderModel
import app.model.PaidOrderModel
import app.model.PaymentProcessingOrder
import app.result.toLocalizedString
import com.lorravo.multiplatform.api.apis.community.entities.OrderEntity

/**
 * The order by its state; a failed or abandoned order without a payment URL, or an unknown state,
 * gives null.
 */
fun OrderEntity.toOrderModel(): OrderModel? = when (state.lowercase()) {
    "paid" -> PaidOrderModel(ChargingLabels.orderStatePaid.toLocalizedString(), issuer)
    "payment_processing" -> PaymentProcessingOrder(ChargingLabels.orderStatePaymentProcessing.toLocalizedString(), issuer)
    "payment_failed" -> paymentURL?.let(OrderMessageMapper(this))
    "abandoned_cart" -> paymentURL?.let(OrderNotificationMapper(this))
    else -> null
}
