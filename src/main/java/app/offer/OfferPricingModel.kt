/*
 * Parcelable pricing for an offer: amounts use AmountModel's own parcel code and the two periods
 * use Java serialization. Reads and writes must match field for field.
 */
package app.offer

import android.os.Parcel
import android.os.Parcelable
import app.model.AmountModel
import korlibs.time.DateTimeSpan

data class OfferPricingModel(
    val id: Long,
    val initialAmount: AmountModel?,
    val recurringFrequency: DateTimeSpan,
    val recurringAmount: AmountModel,
    val recurringDelay: DateTimeSpan?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // A 0/1 marker precedes initialAmount. For null, only 0 is written and the reader skips
        // AmountModel.CREATOR, so the parcel goes id, 0, then the frequency.
        if (initialAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            initialAmount.writeToParcel(dest, flags)
        }
        // Periods travel as Java serialization, so DateTimeSpan must stay Serializable.
        dest.writeSerializable(recurringFrequency)
        recurringAmount.writeToParcel(dest, flags)
        // recurringDelay may be null. writeSerializable accepts null and readSerializable returns
        // null for it, which is why the read casts to DateTimeSpan?.
        dest.writeSerializable(recurringDelay)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferPricingModel> = object : Parcelable.Creator<OfferPricingModel> {
            override fun createFromParcel(source: Parcel): OfferPricingModel =
                OfferPricingModel(
                    source.readLong(),
                    if (source.readInt() == 0) null
                    else AmountModel.CREATOR.createFromParcel(source),
                    source.readSerializable() as DateTimeSpan,
                    AmountModel.CREATOR.createFromParcel(source),
                    source.readSerializable() as DateTimeSpan?
                )

            override fun newArray(size: Int): Array<OfferPricingModel?> = arrayOfNulls(size)
        }
    }
}
