/*
 * Holds the fields of a simulation result and writes them to, or rebuilds them from, an Android
 * Parcel by hand. The parcel stores no field names, so writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order. The nested values are written inline by
 * SyvoRoValuesModel at a fixed position in that sequence.
 */
package app.syvoro

import android.os.Parcel
import android.os.Parcelable
import app.charge.model.ChargePriceComponents
import app.charge.model.ConnectorCompatibilityModel
import app.model.LiveConnectorModel
import korlibs.time.DateTime

data class SyvoRoModel(
    val error: SimulationError?,
    val startDate: DateTime?,
    val connector: LiveConnectorModel?,
    val connectorCompatibility: List<ConnectorCompatibilityModel>,
    val values: SyvoRoValuesModel,
    val chargePriceComponents: ChargePriceComponents?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 flag comes before the error so that null can be told apart. The enum is stored by
        // name, so on reading, the name must match a SimulationError constant or valueOf throws.
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(error.name)
        }
        dest.writeSerializable(startDate)
        dest.writeParcelable(connector, flags)
        // The count goes first so the reader knows how many entries follow. For example, two
        // entries give the int 2 followed by two parcelables.
        dest.writeInt(connectorCompatibility.size)
        for (item in connectorCompatibility) {
            dest.writeParcelable(item, flags)
        }
        // Values are written inline rather than as a Parcelable, so no class name is stored and
        // the reader must call SyvoRoValuesModel.createFromParcel at this same position.
        values.writeToParcel(dest, flags)
        dest.writeParcelable(chargePriceComponents, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SyvoRoModel> {
        /**
         * Named arguments are evaluated in the order they are written, so these reads run top to
         * bottom and match the write order.
         */
        override fun createFromParcel(parcel: Parcel): SyvoRoModel {
            return SyvoRoModel(
                error = if (parcel.readInt() == 0) null else SimulationError.valueOf(parcel.readString()!!),
                startDate = parcel.readSerializable() as DateTime?,
                connector = parcel.readParcelable(SyvoRoModel::class.java.classLoader),
                connectorCompatibility = parcel.readInt().let { size ->
                    ArrayList<ConnectorCompatibilityModel>(size).apply {
                        repeat(size) {
                            // A null entry throws here, because the list element type is non-null.
                            add(parcel.readParcelable(SyvoRoModel::class.java.classLoader)!!)
                        }
                    }
                },
                values = SyvoRoValuesModel.createFromParcel(parcel),
                chargePriceComponents = parcel.readParcelable(SyvoRoModel::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<out SyvoRoModel?> = arrayOfNulls(size)
    }
}
