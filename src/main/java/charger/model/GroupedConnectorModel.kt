/*
 * Describes one connector within a group, with its availability and flags. It is ordered for
 * sorting and written into a Parcel field by field, in the order createFromParcel reads them back.
 */
package charger.model

import android.os.Parcel
import android.os.Parcelable
import app.model.AvailabilityStatus

data class GroupedConnectorModel(
    val id: Long,
    val name: String,
    val state: AvailabilityStatus,
    val canLaunchTelreFen: Boolean,
    val hasRealTime: Boolean,
    val evseID: Long?

) : Parcelable, Comparable<GroupedConnectorModel> {

    override fun compareTo(other: GroupedConnectorModel): Int = when {
        // Real-time connectors sort first because the Boolean comparison is reversed. Ties fall to
        // the state ordinal, then to the plain string order of name.
        hasRealTime != other.hasRealTime -> other.hasRealTime.compareTo(hasRealTime)

        state != other.state -> state.ordinal.compareTo(other.state.ordinal)

        else -> name.compareTo(other.name)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(state.name)
        parcel.writeInt(if (canLaunchTelreFen) 1 else 0)
        parcel.writeInt(if (hasRealTime) 1 else 0)
        // A nullable evseID is written as a presence int followed by the long: 42 writes 1 then
        // 42, while null writes only 0.
        evseID?.also {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupedConnectorModel> {

        override fun createFromParcel(parcel: Parcel): GroupedConnectorModel {
            // Kotlin evaluates the arguments in order, so the reads follow the write order. The
            // last argument reads a long only after a nonzero flag.
            return GroupedConnectorModel(
                parcel.readLong(),
                parcel.readString()!!,
                AvailabilityStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() }
            )
        }

        override fun newArray(size: Int): Array<GroupedConnectorModel?> {
            return arrayOfNulls(size)
        }
    }

}
