/*
 * A language and country pair, parcelled as two strings in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class UserLocaleModel(
    val language: String,
    val country: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(language)
        out.writeString(country)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserLocaleModel> {
        override fun createFromParcel(parcel: Parcel): UserLocaleModel {
            // Order matters: the first string becomes the language and the second the country, and
            // the read throws if either is null.
            return UserLocaleModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserLocaleModel?> {
            return arrayOfNulls(size)
        }
    }
}
