/*
 * Holds one group of connectors that share a current type, power and connector type, orders groups
 * against each other, and writes them into a Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. The nested connectors are handed to
 * GroupedConnectorModel's own writeToParcel and CREATOR.
 */
package charger.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ConnectorType
import app.model.CurrentType

data class ConnectorGroupModel(
    val electricCurrentType: CurrentType,
    val powerInKw: Float,
    val connectorType: ConnectorType,
    val connectors: List<GroupedConnectorModel>
) : Parcelable, Comparable<ConnectorGroupModel> {

    /**
     * Sorts by current type ordinal, then connector type ordinal, then power in descending order,
     * so with equal types a 50 kW group comes before a 22 kW one. connectors is ignored, so two
     * groups that differ only there compare as 0 while equals is false.
     */
    override fun compareTo(other: ConnectorGroupModel): Int = when {
        electricCurrentType != other.electricCurrentType -> electricCurrentType.ordinal.compareTo(other.electricCurrentType.ordinal)

        connectorType != other.connectorType -> connectorType.ordinal.compareTo(other.connectorType.ordinal)

        powerInKw != other.powerInKw -> other.powerInKw.compareTo(powerInKw)

        else -> 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(electricCurrentType.name)
        parcel.writeFloat(powerInKw)
        parcel.writeString(connectorType.name)
        // Connectors are written as a count followed by each item's own parcel data
        parcel.writeInt(connectors.size)
        connectors.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConnectorGroupModel> {

        override fun createFromParcel(parcel: Parcel): ConnectorGroupModel {
            // Enums are read back by name with valueOf, which throws for a name that is not a
            // constant, and !! throws if the string is null.
            val electricCurrentType = CurrentType.valueOf(parcel.readString()!!)
            val powerInKw = parcel.readFloat()
            val connectorType = ConnectorType.valueOf(parcel.readString()!!)
            val connectorCount = parcel.readInt()
            val connectors = ArrayList<GroupedConnectorModel>(connectorCount)
            repeat(connectorCount) {
                connectors.add(GroupedConnectorModel.CREATOR.createFromParcel(parcel))
            }
            return ConnectorGroupModel(
                electricCurrentType,
                powerInKw,
                connectorType,
                connectors
            )
        }

        override fun newArray(size: Int): Array<ConnectorGroupModel?> {
            return arrayOfNulls(size)
        }
    }
}
