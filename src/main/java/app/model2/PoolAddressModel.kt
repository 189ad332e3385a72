/*
 * Holds the same address parts as the geocoded model, but its country is a nested Parcelable model
 * instead of a code string.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.model.CountryModel

data class PoolAddressModel(
    val zip: String? = null,
    val city: String? = null,
    val streetName: String? = null,
    val number: String? = null,
    val floor: String? = null,
    val country: CountryModel? = null,
) : BaseParcelModel() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(zip)
            writeString(city)
            writeString(streetName)
            writeString(number)
            writeString(floor)
            // The country may be null. writeParcelable records that, and the read side then
            // returns null.
            writeParcelable(country, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PoolAddressModel> {
        /**
         * Reads the five strings first and then the country. It uses this class's class loader so
         * the nested model's class can be found.
         */
        override fun createFromParcel(parcel: Parcel): PoolAddressModel =
            PoolAddressModel(
                zip = parcel.readString(),
                city = parcel.readString(),
                streetName = parcel.readString(),
                number = parcel.readString(),
                floor = parcel.readString(),
                country = parcel.readParcelable(PoolAddressModel::class.java.classLoader),
            )

        override fun newArray(size: Int): Array<PoolAddressModel?> = arrayOfNulls(size)
    }
}
