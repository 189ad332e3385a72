/*
 * A cluster of EVSE availabilities with a count, power and icon. It is parcelled as a
 * size-prefixed list of nested entries followed by the scalar fields. Reading mirrors the write
 * order exactly, so a change on one side must be made on the other.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class LiveConnectorClusterModel(
    val evseAvailabilities: List<EvseAvailabilityModel>,
    override val count: Int,
    override val power: Float,
    override val icon: String
) : ClusterModel, Parcelable {
    /**
     * Recomputed on every access by mapping the availability list, so it always matches that list
     * and keeps its order.
     */
    val evseIds: List<Long>
        get() = evseAvailabilities.map { it.evseId }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many nested entries to read, because each
        // entry writes itself inline through its own writeToParcel.
        out.writeInt(this.evseAvailabilities.size)
        for (evseAvailability in this.evseAvailabilities) {
            evseAvailability.writeToParcel(out, flags)
        }
        out.writeInt(this.count)
        out.writeFloat(this.power)
        out.writeString(this.icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveConnectorClusterModel> {
        override fun createFromParcel(parcel: Parcel): LiveConnectorClusterModel {
            val size = parcel.readInt()
            val evseAvailabilities = ArrayList<EvseAvailabilityModel>(size)
            for (index in 0 until size) {
                // Each entry is rebuilt in place by the nested creator, consuming what its
                // writeToParcel wrote. A size of 0 skips the loop and gives an empty list.
                evseAvailabilities.add(EvseAvailabilityModel.CREATOR.createFromParcel(parcel))
            }
            return LiveConnectorClusterModel(
                evseAvailabilities,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LiveConnectorClusterModel?> {
            return arrayOfNulls(size)
        }
    }
}
