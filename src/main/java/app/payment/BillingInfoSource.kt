package app.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the refund screen knows of the user's bank account. */
sealed interface BillingInfoSource : Parcelable

/** The account the user may edit. */
@Parcelize
data class BankAccount(val iban: String, val bic: String) : BillingInfoSource

/** The user may add an account but has none yet. */
@Parcelize
class MarkerParcelable : BillingInfoSource

/** The user may not edit: only whether refunds are on and whether an account exists. */
@Parcelize
data class FlagPairParcelable(val status: Boolean, val complete: Boolean) : BillingInfoSource
