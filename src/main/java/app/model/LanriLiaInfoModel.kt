/*
 * Holds a unit's label, vendor, model, current type, serial numbers and firmware version, and
 * flattens them into a Parcel field by field. The creator reads them back in exactly the write
 * order, so writeToParcel and createFromParcel must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class LanriLiaInfoModel(
    val labelIdentifier: String,
    val vendor: String,
    val powerType: CurrentType?,
    val model: String,
    val chargepointSerialNumber: String?,
    val lanriliaSerialNumber: String?,
    val firmwareVersion: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(labelIdentifier)
        dest.writeString(vendor)
        // A 0 or 1 flag comes before the constant name so that a null powerType can be told apart
        // on reading, and the creator checks this flag before it reads any name.
        if (powerType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(powerType.name)
        }
        dest.writeString(model)
        // These last three strings may be null, because writeString records null and the creator
        // reads them without !!, unlike labelIdentifier, vendor and model.
        dest.writeString(chargepointSerialNumber)
        dest.writeString(lanriliaSerialNumber)
        dest.writeString(firmwareVersion)
    }

    private class ParcelCreator : Parcelable.Creator<LanriLiaInfoModel> {

        override fun newArray(size: Int) = arrayOfNulls<LanriLiaInfoModel>(size)

        /**
         * powerType is restored by constant name, so valueOf throws if the stored name matches no
         * CurrentType constant.
         */
        override fun createFromParcel(source: Parcel) = LanriLiaInfoModel(
            labelIdentifier = source.readString()!!,
            vendor = source.readString()!!,
            powerType = if (source.readInt() == 0) null else CurrentType.valueOf(source.readString()!!),
            model = source.readString()!!,
            chargepointSerialNumber = source.readString(),
            lanriliaSerialNumber = source.readString(),
            firmwareVersion = source.readString()
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanriLiaInfoModel> = ParcelCreator()
    }
}
