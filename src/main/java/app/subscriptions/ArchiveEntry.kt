package app.subscriptions

import android.os.Parcelable
import korlibs.time.DateTime
import kotlinx.parcelize.Parcelize

/** A network subscription of the user and where its payment stands. */
@Parcelize
data class ArchiveEntry(
    val id: Long,
    val offerId: Long,
    val offerCode: String,
    val status: SubscriptionStatus,
    val offerSubscriptionId: Long,
    /** The token of the first payment's page, while that payment is due. */
    val paymentHash: String? = null,
) : Parcelable

sealed interface SubscriptionStatus : Parcelable

@Parcelize
object InitialPaymentProcessing : SubscriptionStatus

@Parcelize
object InitialPaymentPending : SubscriptionStatus

@Parcelize
data class Active(val endDate: DateTime) : SubscriptionStatus

@Parcelize
data class Cancelled(val endDate: DateTime) : SubscriptionStatus

@Parcelize
object Unknown : SubscriptionStatus
