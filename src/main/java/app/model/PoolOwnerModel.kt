/*
 * Parcelable owner record: the enum type travels as its constant name, the five optional strings
 * as nullable parcel strings, and the optional country sits behind an int presence flag.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class PoolOwnerModel(
    val type: OwnerType,
    val name: String?,
    val email: String?,
    val website: String?,
    val phone: String?,
    val phoneCountry: CountryModel?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(website)
        parcel.writeString(phone)
        // Writes 1 followed by the country's own fields when present, or just 0 when absent;
        // createFromParcel reads this flag before deciding whether to call CountryModel's creator.
        phoneCountry?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: kotlin.run { parcel.writeInt(0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoolOwnerModel> = object : Parcelable.Creator<PoolOwnerModel> {
            // valueOf throws IllegalArgumentException if the stored name matches no OwnerType
            // constant, for example after a constant is renamed.
            override fun createFromParcel(parcel: Parcel): PoolOwnerModel {
                return PoolOwnerModel(
                    type = OwnerType.valueOf(parcel.readString()!!),
                    name = parcel.readString(),
                    email = parcel.readString(),
                    website = parcel.readString(),
                    phone = parcel.readString(),
                    phoneCountry = if (parcel.readInt() == 0) {
                        null
                    } else {
                        CountryModel.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<PoolOwnerModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
