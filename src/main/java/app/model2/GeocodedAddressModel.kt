/*
 * Holds an address as optional text parts, each defaulting to null, and parcels it as six strings
 * in a fixed order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class GeocodedAddressModel(
    val zip: String? = null,
    val city: String? = null,
    val streetName: String? = null,
    val number: String? = null,
    val floor: String? = null,
    val countryCode: String? = null,
) : BaseParcelModel() {
    override fun describeContents(): Int = 0

    /**
     * A null part is written as a null string, so readString gives it back as null on the other
     * side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(zip)
            writeString(city)
            writeString(streetName)
            writeString(number)
            writeString(floor)
            writeString(countryCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<GeocodedAddressModel> {
        /**
         * Must read in the same order as writeToParcel. Swapping two lines would shift values
         * between fields, for example putting the city into zip.
         */
        override fun createFromParcel(parcel: Parcel): GeocodedAddressModel =
            GeocodedAddressModel(
                zip = parcel.readString(),
                city = parcel.readString(),
                streetName = parcel.readString(),
                number = parcel.readString(),
                floor = parcel.readString(),
                countryCode = parcel.readString(),
            )

        override fun newArray(size: Int): Array<GeocodedAddressModel?> = arrayOfNulls(size)
    }
}
