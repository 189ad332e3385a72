/*
 * Holds a check-in that has started and carries an optional end date instead of feedback
 * responses, and moves it between Android components through Parcel. The class extends
 * CommunityBaseModel and passes null in the two positions where CommunitySuccessCheckinModel
 * passes its feedback responses; endDate is kept only here. Equality, hashing and toString cover
 * all ten constructor properties. writeToParcel and RunningCheckinCreator.createFromParcel must
 * agree field by field, because the creator reads values in exactly the order they were written,
 * so adding, removing or reordering a field means editing both.
 */
package app.community

import android.os.Parcel
import android.os.Parcelable
import time.DateTime

/**
 * Every instance passes these two nulls, in the positions where the success model supplies
 * voltoraResponse and partnerResponse.
 */
class CommunityRunningCheckinModel(
    override val id: Long,
    override val user: CommunityUserModel,
    override val poolId: Long,
    override val poolName: String,
    override val isAnonymous: Boolean,
    override val creationDate: Double,
    override val startDate: Double,
    override val vehicle: CommunityVehicleModel?,
    override val connector: CommunityConnectorModel?,
    val endDate: DateTime?
) : CommunityBaseModel(id, user, poolId, poolName, isAnonymous, creationDate,
    null,
    null,
    startDate,
    vehicle,
    connector
), Parcelable {

    /**
     * Compares field by field without consulting the base class, so two instances are equal only
     * when all ten properties match, and a null endDate matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityRunningCheckinModel) return false

        if (id != other.id) return false
        if (user != other.user) return false
        if (poolId != other.poolId) return false
        if (poolName != other.poolName) return false
        if (isAnonymous != other.isAnonymous) return false
        if (creationDate != other.creationDate) return false
        if (startDate != other.startDate) return false
        if (vehicle != other.vehicle) return false
        if (connector != other.connector) return false
        if (endDate != other.endDate) return false

        return true
    }

    /**
     * Uses the 31-multiplier scheme in the same field order as equals, with 1231 or 1237 for the
     * boolean and 0 for each null nullable property, so equal objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + poolId.hashCode()
        result = 31 * result + poolName.hashCode()
        result = 31 * result + (if (isAnonymous) 1231 else 1237)
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + (vehicle?.hashCode() ?: 0)
        result = 31 * result + (connector?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommunityRunningCheckinModel(id=$id, user=$user, poolId=$poolId, poolName=$poolName, isAnonymous=$isAnonymous, creationDate=$creationDate, startDate=$startDate, vehicle=$vehicle, connector=$connector, endDate=$endDate)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * user is written with no presence flag because it is non-null, while vehicle and connector
     * are each preceded by an int 1 or 0 so the reader knows whether a body follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        user.writeToParcel(parcel, flags)
        parcel.writeLong(poolId)
        parcel.writeString(poolName)
        parcel.writeInt(if(isAnonymous) 1 else 0)
        // The Doubles go out as boxed Serializable values, so the reader must cast them back after
        // readSerializable.
        parcel.writeSerializable(creationDate)
        parcel.writeSerializable(startDate)
        if (vehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vehicle.writeToParcel(parcel, flags)
        }

        if (connector == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            connector.writeToParcel(parcel, flags)
        }
        // endDate may be null; writeSerializable records that, and the reader's cast to DateTime?
        // accepts it.
        parcel.writeSerializable(endDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityRunningCheckinModel> = RunningCheckinCreator()
    }

    class RunningCheckinCreator: Parcelable.Creator<CommunityRunningCheckinModel> {
        /**
         * Kotlin evaluates these arguments left to right, which is what lines the reads up with
         * the write order; readString()!! and the casts to Double throw if the parcel holds null
         * at those positions.
         */
        override fun createFromParcel(parcel: Parcel): CommunityRunningCheckinModel {
            return CommunityRunningCheckinModel(
                parcel.readLong(),
                CommunityUserModel.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readSerializable() as Double,
                parcel.readSerializable() as Double,
                if (parcel.readInt() != 0) CommunityVehicleModel.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CommunityConnectorModel.CREATOR.createFromParcel(parcel) else null,
                parcel.readSerializable() as DateTime?
            )
        }

        override fun newArray(size: Int): Array<CommunityRunningCheckinModel?> {
            return arrayOfNulls(size)
        }
    }

}
