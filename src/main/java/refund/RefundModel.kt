/*
 * Parcelable refund settings made of an on/off flag and two nested parcelable models, with helpers
 * that build the status and expense-report lines from string resources.
 */
package refund

import android.content.Context
import android.os.Parcel
import androidx.compose.ui.text.AnnotatedString
import com.norvirio.android.R
import android.os.Parcelable
import app.payment.BillingInfoSource
import rate.RateItemContract

class RefundModel(
    val isEnabled: Boolean,
    val refundTariffViewModel: RateItemContract,
    val refundBankAccountModel: BillingInfoSource,
) : Parcelable {
    /** Whether home charges are refunded, as the status line reads. */
    fun statusItem(context: Context) = AnnotatedString(context.getString(
        if (isEnabled) R.string.refund_home_charges_status_enabled else R.string.refund_home_charges_status_disabled))

    /** The expense reports line; null while refunds are off. */
    fun expenseReportsItem(context: Context) =
        if (isEnabled) AnnotatedString(context.resources.getQuantityString(R.plurals.generic_expense_report, 2)) else null

    /**
     * Returns 0, meaning no special content flags are declared for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as 1 or 0. createFromParcel treats any nonzero value as enabled.
        out.writeInt(if(isEnabled) 1 else 0)
        // Fields are written in the order flag, tariff, bank account. createFromParcel must read
        // them back in exactly this order.
        out.writeParcelable(refundTariffViewModel, flags)
        out.writeParcelable(refundBankAccountModel, flags)
    }

    companion object CREATOR : Parcelable.Creator<RefundModel> {
        override fun createFromParcel(parcel: Parcel): RefundModel {
            // If either nested model reads back as null, the !! throws and no model is built.
            return RefundModel(
                parcel.readInt() != 0,
                parcel.readParcelable<RateItemContract>(RefundModel::class.java.classLoader)!!,
                parcel.readParcelable<BillingInfoSource>(RefundModel::class.java.classLoader)!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<RefundModel?> {
            return arrayOfNulls(size)
        }
    }
}
