/*
 * Parcelable network identity made of a long id and a string name, written and read in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class NetworkModel(
    val id: Long,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<NetworkModel> {
        override fun createFromParcel(source: Parcel): NetworkModel {
            // The name comes from a non-null property, so the non-null assertion holds for parcels
            // produced by writeToParcel; a null string read here would throw.
            return NetworkModel(source.readLong(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<NetworkModel?> {
            return arrayOfNulls(size)
        }
    }
}
