/*
 * Holds a postal address as six nullable strings and lets Android write it into a Parcel and
 * rebuild it from one. writeToParcel and CREATOR.createFromParcel use the same field order.
 * equals, hashCode and toString all cover the same six fields.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class AddressModel(
        val zip: String?,
        val city: String?,
        val streetName: String?,
        val number: String?,
        val countryName: String?,
        val floor: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the six strings in constructor order, and createFromParcel reads them back by
     * position, so adding or reordering a field means changing both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zip)
        dest.writeString(city)
        dest.writeString(streetName)
        dest.writeString(number)
        dest.writeString(countryName)
        dest.writeString(floor)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AddressModel> = object : Parcelable.Creator<AddressModel> {
            override fun createFromParcel(source: Parcel): AddressModel = AddressModel(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<AddressModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Folds the field hashes with the usual multiply-by-31 step, counting a null as 0, so an
     * address with all six fields null hashes to 0. Equal addresses always get equal hashes
     * because equals checks the same fields.
     */
    override fun hashCode(): Int {
        var result = zip?.hashCode() ?: 0
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (streetName?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (floor?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressModel) return false

        if (zip != other.zip) return false
        if (city != other.city) return false
        if (streetName != other.streetName) return false
        if (number != other.number) return false
        if (countryName != other.countryName) return false
        if (floor != other.floor) return false

        return true
    }

    override fun toString(): String {
        return "AddressModel(zip=$zip, city=$city, streetName=$streetName, number=$number, countryName=$countryName, floor=$floor)"
    }
}
