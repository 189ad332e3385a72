/*
 * Pairs evseId with its realtimeState and parcels them as a long followed by the state's name.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class EvseAvailabilityModel(
    val evseId: Long,
    val realtimeState: AvailabilityStatus
) : Parcelable {

    class EvseAvailabilityCreator : Parcelable.Creator<EvseAvailabilityModel> {
        override fun createFromParcel(parcel: Parcel) =
            EvseAvailabilityModel(
                parcel.readLong(),
                AvailabilityStatus.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<EvseAvailabilityModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(evseId)
        // The status is stored by name and looked up with valueOf when read, so writer and reader
        // must share the same set of names.
        out.writeString(realtimeState.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvseAvailabilityModel> = EvseAvailabilityCreator()
    }
}
