/*
 * Parcelable summary of an offer that nests its OfferDetailModel; writeToParcel and
 * createFromParcel must list fields in the same order, id first and the detail model last.
 */
package app.offer

import android.os.Parcel
import android.os.Parcelable

data class OfferModel(
    val id: Long,
    val code: String,
    val name: String,
    val brandName: String,
    val brandIconUrl: String,
    val offerDetailModel: OfferDetailModel
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(brandName)
        dest.writeString(brandIconUrl)
        // The detail block, with its pricing inside it, is appended last, so OfferModel's bytes
        // end with the whole OfferDetailModel.
        offerDetailModel.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferModel> = object : Parcelable.Creator<OfferModel> {
            // Reads mirror the writes one for one; reordering either side shifts every later
            // field.
            override fun createFromParcel(source: Parcel): OfferModel =
                OfferModel(
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    OfferDetailModel.CREATOR.createFromParcel(source)
                )

            override fun newArray(size: Int): Array<OfferModel?> = arrayOfNulls(size)
        }
    }
}
