/*
 * Matches case-insensitively using Locale.ROOT, so "Refunded" gives REFUNDED under any device
 * locale; unrecognised values give BLOCKED.
 */
package app.mapping

import app.charge.RefundStatus
import java.util.Locale

fun String.parseStatus(): RefundStatus {
    return when (lowercase(Locale.ROOT)) {
        "allowed" -> RefundStatus.ALLOWED
        "blocked" -> RefundStatus.BLOCKED
        "billed" -> RefundStatus.BILLED
        "refundable" -> RefundStatus.REFUNDABLE
        "refunded" -> RefundStatus.REFUNDED
        else -> RefundStatus.BLOCKED
    }
}
