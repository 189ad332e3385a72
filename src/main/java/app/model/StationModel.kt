/*
 * Describes a station by id, name and its list of connectors. It is parcelled as id, then name,
 * then a length-prefixed run of connector parcelables, and the nested creator reads them back in
 * that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class StationModel(
    val connectors: List<ConnectorModel>,
    val name: String,
    val id: Long,

    ) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = StationModelCreator()
    }

    /**
     * Combines id, name and connectors using the usual multiply-by-31 step. The data class
     * equality compares the same three properties, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + connectors.hashCode()
        return result
    }

    override fun toString(): String {
        return "StationModel(id=$id, name=$name, connectors=$connectors)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        // Size first, read back by the creator
        dest.writeInt(connectors.size)
        for (connector in connectors) {
            dest.writeParcelable(connector, flags)
        }
    }

    class StationModelCreator : Parcelable.Creator<StationModel> {
        override fun createFromParcel(parcel: Parcel): StationModel {
            val id = parcel.readLong()
            val name = parcel.readString()!!
            val connectors = mutableListOf<ConnectorModel>()
            val connectorSize = parcel.readInt()
            // Reads exactly the count written earlier, so a zero count yields an empty list. A
            // null entry makes the !! throw. StationModel's class loader is passed so that each
            // connector's stored class name can be resolved.
            for (i in 0..<connectorSize) {
                connectors.add(
                    parcel.readParcelable(
                        StationModel::class.java.classLoader
                    )!!
                )
            }
            return StationModel(
                connectors = connectors,
                name = name,
                id = id,
            )
        }

        override fun newArray(size: Int): Array<StationModel?> {
            return arrayOfNulls(size)
        }
    }
}
