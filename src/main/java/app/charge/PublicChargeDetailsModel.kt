/*
 * Holds one charge record (identifiers, start and end times, duration, energy, amount, pass,
 * location, timezone, icon, position and address) and moves it across Android Parcels.
 * writeToParcel lays the fields out in a fixed sequence, and ChargeDetailsCreator.createFromParcel
 * reads them back in that same sequence, so the two must always change together. equals and
 * hashCode cover all thirteen properties, so two instances match only when every field matches.
 * CREATOR is the static entry point the framework uses to rebuild instances.
 */
package app.charge

import android.os.Parcel
import android.os.Parcelable
import app.model.AddressModel
import app.model.AmountModel
import app.model.LocationModel
import time.DateTime
import time.Duration

class PublicChargeDetailsModel(
    val uid: String,
    val userId: Long,
    override val start: DateTime,
    val end: DateTime,
    val duration: Duration,
    override val energy: Double,
    override val amount: AmountModel,
    override val passSerial: String,
    override val locationName: String,
    val timezone: String,
    val poolIconURL: String?,
    val position: LocationModel?,
    val address: AddressModel,
) : ChargeDetailsModel(passSerial, locationName) {
    /**
     * The write sequence is the parcel format: reordering, adding or removing a field here without
     * the same change in createFromParcel shifts every later read. DateTime and Duration go
     * through Java serialization rather than Parcelable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeLong(userId)
        out.writeSerializable(start)
        out.writeSerializable(end)
        out.writeSerializable(duration)
        out.writeDouble(energy)
        // Amount and address are written inline with no presence marker, so they must be non-null;
        // createFromParcel rebuilds them through their own CREATORs.
        amount.writeToParcel(out, flags)
        out.writeString(passSerial)
        out.writeString(locationName)
        out.writeString(timezone)
        // writeString accepts null and readString returns it unchanged, so the optional icon URL
        // needs no marker, unlike position.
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

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is PublicChargeDetailsModel)
            return false

        if (uid != other.uid)
            return false
        if (userId != other.userId)
            return false
        if (start != other.start)
            return false
        if (end != other.end)
            return false
        if (duration != other.duration)
            return false
        // compareTo is used instead of == so that NaN equals NaN and 0.0 differs from -0.0, which
        // matches Double.hashCode and keeps equals and hashCode consistent.
        if (energy.compareTo(other.energy) != 0)
            return false
        if (amount != other.amount)
            return false
        if (passSerial != other.passSerial)
            return false
        if (locationName != other.locationName)
            return false
        if (timezone != other.timezone)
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
     * Each field is folded in with the multiplier 31; absent optional fields add 0, so an object
     * with a null icon and null position still hashes deterministically.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + energy.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + passSerial.hashCode()
        result = 31 * result + locationName.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + (poolIconURL?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + address.hashCode()
        return result
    }

    override fun toString(): String =
        "PublicChargeDetailsModel(uid=$uid, userId=$userId, start=$start, end=$end, duration=$duration, " +
                "energy=$energy, amount=$amount, passSerial=$passSerial, locationName=$locationName, " +
                "timezone=$timezone, poolIconURL=$poolIconURL, position=$position, address=$address)"


    class ChargeDetailsCreator : Parcelable.Creator<PublicChargeDetailsModel> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; each !! throws if a required
         * string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = PublicChargeDetailsModel(
            uid = parcel.readString()!!,
            userId = parcel.readLong(),
            start = parcel.readSerializable() as DateTime,
            end = parcel.readSerializable() as DateTime,
            duration = parcel.readSerializable() as Duration,
            energy = parcel.readDouble(),
            amount = AmountModel.CREATOR.createFromParcel(parcel),
            passSerial = parcel.readString()!!,
            locationName = parcel.readString()!!,
            timezone = parcel.readString()!!,
            poolIconURL = parcel.readString(),
            position = if (parcel.readInt() == 0) {
                null
            } else {
                LocationModel.CREATOR.createFromParcel(parcel)
            },
            address = AddressModel.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<PublicChargeDetailsModel>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how the Android Parcelable
         * lookup finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PublicChargeDetailsModel> = ChargeDetailsCreator()
    }
}
