package app.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components3.TitleHelperViewModel
import com.norvirio.android.R
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the refund screen knows of the user's bank account. */
sealed interface BillingInfoSource : Parcelable {
    /** The section's title, with the help it opens. */
    @Composable
    fun helperBanner(onClick: () -> Unit) = TitleHelperViewModel(stringResource(R.string.generic_billing_info), onClick)
}

/** The account the user may edit. */
@Parcelize
data class BankAccount(val iban: String, val bic: String) : BillingInfoSource

/** The user may add an account but has none yet. */
@Parcelize
class MarkerParcelable : BillingInfoSource

/** The user may not edit: only whether refunds are on and whether an account exists. */
@Parcelize
data class FlagPairParcelable(val status: Boolean, val complete: Boolean) : BillingInfoSource {
    val enabled get() = status
    val editable get() = complete
}
