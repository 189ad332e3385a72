/*
 * Turns a possibly null pass entity and an optional order into a Pass. It returns an
 * OrderPassModel tied to the order when the order names an issuer and the pass is either absent or
 * deactivated as MISSING_PASS. Otherwise an existing entity becomes a CurrentPassModel, and with
 * neither a pass nor an order issuer the result is null.
 */
package app.mapping

import app.model.CurrentPassModel
import app.model.DeactivationReason
import app.model.OrderModel
import app.model.OrderPassModel
import app.model.Pass
import app.model.PassState
import app.model.TeslaLinkState
import com.lorravo.multiplatform.api.apis.legacy.entities.PassEntity

fun PassEntity?.toPass(order: OrderModel?): Pass? {
    // The issuer is taken from the order, not the entity, and it decides whether an OrderPassModel
    // can be built.
    val issuer = order?.issuer?.toProvider()
    return if (this != null) {
        val deactivationReason = when (this.deactivationReason) {
            "CREDIT_CARD_EXPIRED" -> DeactivationReason.CreditCardExpired
            "HOLIDAYS_RULES" -> DeactivationReason.HolidaysRules
            "MISSING_PASS" -> DeactivationReason.MissingPass
            "UNPAID_BILL" -> DeactivationReason.UnpaidBill
            "WEEKLY_RULES" -> DeactivationReason.WeeklyRules
            "MANUAL_DEACTIVATION" -> DeactivationReason.ManualDeactivation
            "NEVER_ACTIVATED" -> DeactivationReason.NeverActivated
            // A null reason means the pass is active; any other unlisted text counts as Unknown
            // and still disables the pass.
            null -> null
            else -> DeactivationReason.Unknown
        }
        val passState = if (deactivationReason != null) {
            PassState.Disabled
        } else {
            PassState.Activated
        }
        if (deactivationReason == DeactivationReason.MissingPass && issuer != null) {
            OrderPassModel(issuer = issuer, order = order)
        } else {
            CurrentPassModel(
                issuer = this.issuer.toProvider(),
                id = this.id,
                state = passState,
                deactivationReason = deactivationReason,
                serial = this.serial,
                year = this.year,
                month = this.month,
                teslaLinkState = when (this.teslaLinkState) {
                    "INITIATED" -> TeslaLinkState.PENDING
                    "CONFIRMED" -> TeslaLinkState.ENABLED
                    else -> TeslaLinkState.DISABLED
                }
            )
        }
    } else if (issuer != null) {
        OrderPassModel(issuer = issuer, order = order)
    } else {
        null
    }
}
