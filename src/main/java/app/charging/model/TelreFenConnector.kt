/*
 * Identifies a connector by numeric id and ConnectorType, and writes it to a Parcel as the id
 * followed by the enum constant's name. On reading, valueOf turns the name back into the enum and
 * throws IllegalArgumentException if no constant has that name, so a written name must still exist
 * as a constant when it is read.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ConnectorType

class TelreFenConnector(
    val id: Long,
    val type: ConnectorType
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type.name)
    }

    override fun toString() = "TelreFenConnector(id=$id, type=$type)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelreFenConnector) return false
        if (id != other.id) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<TelreFenConnector> {

        /**
         * The fallback connector used by the session models' own DEFAULT values.
         */
        val DEFAULT = TelreFenConnector(0L, ConnectorType.ComboType2)

        override fun newArray(size: Int) = arrayOfNulls<TelreFenConnector>(size)

        override fun createFromParcel(parcel: Parcel) =
            TelreFenConnector(
                id = parcel.readLong(),
                type = ConnectorType.valueOf(parcel.readString()!!)
            )
    }
}
