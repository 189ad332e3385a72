/*
 * A live charging connector that can be parcelled and that derives the charger interface's
 * address, free flag and availability from its own fields. Nullable numbers and the current type
 * are written behind a 1/0 presence marker. Enums travel as their names, so the reader restores
 * them with valueOf in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class LiveConnectorModel(
        val evseId: Long,
        val physicalId: String?,
        override val id: Long,
        override val state: AvailabilityStatus,
        val type: ConnectorType,
        override val power: Float?,
        val voltage: Float?,
        val intensity: Float?,
        override val currentType: CurrentType?,
        override val isTelreFenCompatible: Boolean
) : ChargerModel, Parcelable {
    /**
     * The connector type is also returned as the interface's pricing value.
     */
    override val pricing get() = type

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(evseId)
        out.writeString(physicalId)
        out.writeLong(id)
        out.writeString(state.name)
        out.writeString(type.name)
        // A 1 marker comes before the value and a 0 marker stands alone, so the reader checks the
        // int before deciding whether a float follows.
        if (power != null) {
            out.writeInt(1)
            out.writeFloat(power)
        } else out.writeInt(0)

        if (voltage != null) {
            out.writeInt(1)
            out.writeFloat(voltage)
        } else out.writeInt(0)

        if (intensity != null) {

            out.writeInt(1)
            out.writeFloat(intensity)
        } else out.writeInt(0)

        if (currentType != null) {
            out.writeInt(1)
            out.writeString(currentType.name)
        } else out.writeInt(0)

        out.writeInt(if (isTelreFenCompatible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Falls back to the EVSE id as text, so a null physicalId with evseId 42 gives "42".
     */
    override val address: String get() = this.physicalId ?: this.evseId.toString()

    /**
     * Both conditions are needed: a compatible connector without a physical id is not free.
     */
    override val isFree: Boolean get() = this.isTelreFenCompatible && this.physicalId != null

    companion object CREATOR : Parcelable.Creator<LiveConnectorModel> {
        override fun createFromParcel(parcel: Parcel): LiveConnectorModel {
            // Each read follows the write order, and each int marker decides whether a value
            // follows. valueOf throws if a stored enum name matches no constant.
            return LiveConnectorModel(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readLong(),
                    AvailabilityStatus.valueOf(parcel.readString()!!),
                    ConnectorType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else CurrentType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LiveConnectorModel?> {
            return arrayOfNulls(size)
        }
    }

    override val isAvailable: Boolean
        get() = true
}
