/*
 * Parcels a vehicle version together with its optional AC and DC connector types. The version is
 * always present, so it writes itself first with no flag. Each connector type then follows as a
 * presence flag and, if set, its enum constant name as a string. On reading, the name is turned
 * back into a constant with valueOf, which throws IllegalArgumentException for a name that matches
 * no constant.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleDetailVersionModel(
    val version: VehicleVersionModel,
    val ACConnectorType: ConnectorType?,
    val DCConnectorType: ConnectorType?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VehicleDetailVersionModel> {
            override fun createFromParcel(parcel: Parcel): VehicleDetailVersionModel {
                // The argument order (version, AC, DC) is the read order and must match
                // writeToParcel.
                return VehicleDetailVersionModel(
                    version = VehicleVersionModel.CREATOR.createFromParcel(
                        parcel
                    ),
                    ACConnectorType = if (parcel.readInt() == 0) {
                        null
                    } else parcel.readString()!!.let { ConnectorType.valueOf(it) },
                    DCConnectorType = if (parcel.readInt() == 0) {
                        null
                    } else parcel.readString()!!.let { ConnectorType.valueOf(it) }
                )
            }

            override fun newArray(size: Int): Array<VehicleDetailVersionModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        version.writeToParcel(out, flags)
        // let returns Unit from writeString, which is non-null, so the elvis branch writes 0 only
        // when the type is null.
        ACConnectorType
            ?.let {
                out.writeInt(1)
                out.writeString(it.name)
            }
            ?: kotlin.run {
                out.writeInt(0)
            }
        DCConnectorType
            ?.let {
                out.writeInt(1)
                out.writeString(it.name)
            }
            ?: kotlin.run {
                out.writeInt(0)
            }
    }
}
