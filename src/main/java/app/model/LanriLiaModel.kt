/*
 * Carries a user's charge box, one of the recharge means, across Android components as a Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/** A user's charge box shown among the recharge means; parcel order is the constructor order. */
data class LanriLiaModel(
    val id: Long,
    val name: String,
    val boxType: LanriLiaType,
    val status: LanriLiaStatus,
    val info: LanriLiaInfoModel,
) : RechargeModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // Type and status go as constant names and are read back with valueOf, which throws if a
        // name matches no constant.
        parcel.writeString(boxType.name)
        parcel.writeString(status.name)
        // The info model writes itself into the same parcel right after the status. The creator
        // reads it back last with LanriLiaInfoModel.CREATOR, so both sides must keep it last.
        info.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanriLiaModel> = object : Parcelable.Creator<LanriLiaModel> {
            override fun createFromParcel(parcel: Parcel) = LanriLiaModel(
                parcel.readLong(),
                parcel.readString()!!,
                LanriLiaType.valueOf(parcel.readString()!!),
                LanriLiaStatus.valueOf(parcel.readString()!!),
                LanriLiaInfoModel.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<LanriLiaModel?> = arrayOfNulls(size)
        }
    }
}
