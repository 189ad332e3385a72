/*
 * Carries a smaller charge record (start time, pass serial, location name, optional icon and
 * position, and address) as a ChargeModelBase subtype that can be sent through Parcels.
 * writeToParcel and SuspiciousChargeCreator.createFromParcel share one field sequence and the same
 * 0/1 position marker, so changes must be mirrored in both. equals, hashCode and toString all
 * cover the same six properties.
 */
package app.charge

import android.os.Parcel
import android.os.Parcelable
import app.model.AddressModel
import app.model.LocationModel
import time.DateTime

class PublicSuspiciousChargeModel(
    override val start: DateTime,
    override val passSerial: String,
    override val locationName: String,
    val poolIconURL: String?,
    val position: LocationModel?,
    val address: AddressModel,
) : ChargeModelBase(passSerial, locationName) {
    /**
     * This field sequence is the parcel format read back by createFromParcel; start is
     * Java-serialized, and address is written inline, so it must be non-null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(start)
        out.writeString(passSerial)
        out.writeString(locationName)
        out.writeString(poolIconURL)

        // A leading 0 marks a missing position, 1 a present one
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            position.writeToParcel(out, flags)
        }

        address.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Matches only another instance of this exact class whose six properties are all equal; nulls
     * in icon or position match only nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is PublicSuspiciousChargeModel)
            return false

        if (start != other.start)
            return false
        if (passSerial != other.passSerial)
            return false
        if (locationName != other.locationName)
            return false
        if (poolIconURL != other.poolIconURL)
            return false
        if (position != other.position)
            return false
        if (address != other.address)
            return false

        return true
    }

    /**
     * Combines the same six fields as equals with multiplier 31, giving null optional fields a
     * contribution of 0 so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + passSerial.hashCode()
        result = 31 * result + locationName.hashCode()
        result = 31 * result + (poolIconURL?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + address.hashCode()
        return result
    }

    override fun toString(): String =
        "PublicSuspiciousChargeModel(start=$start, passSerial=$passSerial, locationName=$locationName, " +
                "poolIconURL=$poolIconURL, position=$position, address=$address)"


    class SuspiciousChargeCreator : Parcelable.Creator<PublicSuspiciousChargeModel> {
        /**
         * Reads back in write order; a null pass serial or location name fails at the !! with an
         * exception.
         */
        override fun createFromParcel(parcel: Parcel): PublicSuspiciousChargeModel {
            return PublicSuspiciousChargeModel(
                start = parcel.readSerializable() as DateTime,
                passSerial = parcel.readString()!!,
                locationName = parcel.readString()!!,
                poolIconURL = parcel.readString(),
                position = if (parcel.readInt() == 0) {
                    null
                } else {
                    LocationModel.CREATOR.createFromParcel(parcel)
                },
                address = AddressModel.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PublicSuspiciousChargeModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicSuspiciousChargeModel> = SuspiciousChargeCreator()
    }
}
