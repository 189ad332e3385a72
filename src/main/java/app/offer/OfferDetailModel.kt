/*
 * Holds the detail shown for one offer and implements Parcelable by hand: writeToParcel emits the
 * fields in a fixed order and createFromParcel reads them back in exactly that order.
 */
package app.offer

import android.os.Parcel
import android.os.Parcelable

data class OfferDetailModel(
    val catchphrase: String,
    val arguments: List<String>,
    val pricing: OfferPricingModel,
    val seeMoreLink: String,
    val allPricingLink: String,
    val conditionId: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(catchphrase)
        dest.writeStringList(arguments)
        // Pricing is written inline with no null marker, so its bytes sit between arguments and
        // seeMoreLink and must be read there by OfferPricingModel.CREATOR.
        pricing.writeToParcel(dest, flags)
        dest.writeString(seeMoreLink)
        dest.writeString(allPricingLink)
        dest.writeLong(conditionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailModel> = object : Parcelable.Creator<OfferDetailModel> {
            // The !! assertions hold only because writeToParcel never writes null strings or a
            // null list for these fields.
            override fun createFromParcel(source: Parcel): OfferDetailModel =
                OfferDetailModel(
                    source.readString()!!,
                    source.createStringArrayList()!!,
                    OfferPricingModel.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                )

            override fun newArray(size: Int): Array<OfferDetailModel?> = arrayOfNulls(size)
        }
    }
}
