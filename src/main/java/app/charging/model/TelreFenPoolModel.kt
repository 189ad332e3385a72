/*
 * Describes a charging pool by id, name, address and two flags, and parcels them in that order.
 * The non-null boolean goes out as 1 or 0. The nullable isFree takes one int when null and two
 * when set. createFromParcel reads the second int only after a non-zero first one, which keeps the
 * three states null, false and true apart.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable

class TelreFenPoolModel(
    val id: Long,
    val name: String,
    val address: String,
    val isTelreFenAvailable: Boolean,
    val isFree: Boolean?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeInt(if(isTelreFenAvailable) 1 else 0)
        // presence flag first, then the value itself
        parcel.writeInt(isFree?.let { parcel.writeInt(1); if(it) 1 else 0 } ?: 0)
    }

    override fun toString() = "TelreFenPoolModel" +
            "(id=$id, name=$name, address=$address" +
            ", isTelreFenAvailable=$isTelreFenAvailable" +
            ", isFree=$isFree)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelreFenPoolModel) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (isTelreFenAvailable != other.isTelreFenAvailable) return false
        if (isFree != other.isFree) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + isTelreFenAvailable.hashCode()
        // For a null isFree, Kotlin's nullable hashCode extension returns 0.
        result = 31 * result + isFree.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<TelreFenPoolModel> {

        /**
         * A placeholder with a zero id, empty strings, and isFree left unknown.
         */
        val EMPTY = TelreFenPoolModel(0L, "", "", false, null)

        override fun newArray(size: Int) = arrayOfNulls<TelreFenPoolModel>(size)

        override fun createFromParcel(parcel: Parcel) =
            TelreFenPoolModel(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                address = parcel.readString()!!,
                isTelreFenAvailable = parcel.readInt() != 0,
                isFree = parcel.readInt().let {
                    if(it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                }
            )
    }
}
