/*
 * Sealed parcelable contract for orders that expose a payment state description and an issuer.
 */
package app.model

import android.os.Parcelable

sealed interface OrderModel: Parcelable {
    val paymentStateDescription: String
    val issuer: String
}
