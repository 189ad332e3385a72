/*
 * Pairs a token with its expiry and parcels them as the string followed by the expiry's double
 * value.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import time.DateTime

/** A token string and the moment it stops being accepted. */
data class TokenValue(
    val value: String,
    val expirationDate: DateTime,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        // The expiry crosses as its numeric value, and the creator rebuilds it with DateTime from
        // the same double.
        dest.writeDouble(expirationDate.value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TokenValue> {
            override fun createFromParcel(parcel: Parcel) = TokenValue(parcel.readString()!!, DateTime(parcel.readDouble()))

            override fun newArray(size: Int): Array<TokenValue?> = arrayOfNulls(size)
        }
    }
}
