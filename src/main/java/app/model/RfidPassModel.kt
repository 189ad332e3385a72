/*
 * Pairs a long id with a name as a Parcelable, compared and hashed on both fields. writeToParcel
 * emits the id and then the name, and CREATOR reads them back in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class RfidPassModel(
    val id: Long,
    val name: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is RfidPassModel) return false

        if(id != other.id) return false
        if(name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString() = "RFIDPassModel(id=$id, name=$name)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<RfidPassModel> {

        /**
         * A null name read from the Parcel throws NullPointerException through !!, because the
         * name property is non-null.
         */
        override fun createFromParcel(source: Parcel) = RfidPassModel(
            source.readLong(),
            source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<RfidPassModel>(size)
    }
}
