/*
 * Represents a completed check-in that may carry a Voltora response, a partner response, a rating
 * and a pass flag, and makes it Parcelable. Both responses are handed to CommunityBaseModel, while
 * rating and withVoltoraPass stay local to this class. Since every property is a val, withRating
 * produces an updated copy instead of mutating. writeToParcel emits primitives and strings
 * directly and nested models through their own writeToParcel, each nullable one behind an int
 * presence flag, and SuccessCheckinCreator reads them back in that same order; equals, hashCode
 * and toString cover all thirteen properties.
 */
package app.community

import android.os.Parcel
import android.os.Parcelable
import time.DateTime

class CommunitySuccessCheckinModel(
    override val id: Long,
    override val user: CommunityUserModel,
    override val poolId: Long,
    override val poolName: String,
    override val isAnonymous: Boolean,
    override val creationDate: Double,
    override val startDate: Double,
    override val vehicle: CommunityVehicleModel?,
    override val connector: CommunityConnectorModel?,
    override val voltoraResponse: VoltoraFeedbackModel?,
    override val partnerResponse: PartnerFeedbackResponseModel?,
    val rating: RatingModel?,
    val withVoltoraPass: Boolean
) : CommunityBaseModel(
    id, user, poolId, poolName, isAnonymous, creationDate, voltoraResponse, partnerResponse, startDate, vehicle, connector
), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunitySuccessCheckinModel> = SuccessCheckinCreator()

        // Copy of the model with only the rating replaced
        @JvmStatic
        fun CommunitySuccessCheckinModel.withRating(rating: RatingModel?) = CommunitySuccessCheckinModel(
            id = id,
            user = user,
            poolId = poolId,
            poolName = poolName,
            isAnonymous = isAnonymous,
            creationDate = creationDate,
            startDate = startDate,
            vehicle = vehicle,
            connector = connector,
            voltoraResponse = voltoraResponse,
            partnerResponse = partnerResponse,
            rating = rating,
            withVoltoraPass = withVoltoraPass,
        )
    }

    /**
     * Two instances are equal only when all thirteen properties match, so a rated and an unrated
     * copy of the same check-in, as produced by withRating, compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunitySuccessCheckinModel) return false

        if (id != other.id) return false
        if (user != other.user) return false
        if (poolId != other.poolId) return false
        if (poolName != other.poolName) return false
        if (isAnonymous != other.isAnonymous) return false
        if (creationDate != other.creationDate) return false
        if (startDate != other.startDate) return false
        if (vehicle != other.vehicle) return false
        if (connector != other.connector) return false
        if (voltoraResponse != other.voltoraResponse) return false
        if (partnerResponse != other.partnerResponse) return false
        if (rating != other.rating) return false
        if (withVoltoraPass != other.withVoltoraPass) return false

        return true
    }

    /**
     * Follows the same order as the equals checks; each null nullable property adds 0, and each
     * boolean adds 1231 for true or 1237 for false.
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
        result = 31 * result + (voltoraResponse?.hashCode() ?: 0)
        result = 31 * result + (partnerResponse?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + if (withVoltoraPass) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "CommunitySuccessCheckinModel(id=$id, user=$user, poolId=$poolId, poolName=$poolName, isAnonymous=$isAnonymous, creationDate=$creationDate, startDate=$startDate, vehicle=$vehicle, connector=$connector, voltoraResponse=$voltoraResponse, partnerResponse=$partnerResponse, rating=$rating, withVoltoraPass=$withVoltoraPass)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is id, user, poolId, poolName, isAnonymous, creationDate, startDate, vehicle,
     * connector, voltoraResponse, partnerResponse, rating, withVoltoraPass, and
     * SuccessCheckinCreator must read exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        user.writeToParcel(parcel, flags)
        parcel.writeLong(poolId)
        parcel.writeString(poolName)
        parcel.writeInt(if(isAnonymous) 1 else 0)
        parcel.writeSerializable(creationDate)
        parcel.writeSerializable(startDate)
        // Each nullable model from here on gets a presence int first: 0 means nothing follows, 1
        // means that model's own writeToParcel output follows.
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

        if (voltoraResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            voltoraResponse.writeToParcel(parcel, flags)
        }

        if (partnerResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            partnerResponse.writeToParcel(parcel, flags)
        }

        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rating.writeToParcel(parcel, flags)
        }

        // The boolean goes out as int 1 or 0 and is read back with != 0, so any nonzero value
        // would also decode as true.
        parcel.writeInt(if (withVoltoraPass) 1 else 0)
    }

    class SuccessCheckinCreator: Parcelable.Creator<CommunitySuccessCheckinModel> {
        /**
         * Named arguments are evaluated in the order written here, not in the constructor's
         * parameter order, so this list must keep the write order. The mixed == 0 and != 0 tests
         * decode the presence flags identically. readString()!! and the casts to Double throw if
         * the parcel holds null at those positions.
         */
        override fun createFromParcel(parcel: Parcel): CommunitySuccessCheckinModel {
            return CommunitySuccessCheckinModel(
                id = parcel.readLong(),
                user = CommunityUserModel.CREATOR.createFromParcel(parcel),
                poolId = parcel.readLong(),
                poolName = parcel.readString()!!,
                isAnonymous = parcel.readInt() != 0,
                creationDate = parcel.readSerializable() as Double,
                startDate = parcel.readSerializable() as Double,
                vehicle = if (parcel.readInt() != 0) CommunityVehicleModel.CREATOR.createFromParcel(parcel) else null,
                connector = if (parcel.readInt() == 0) null else CommunityConnectorModel.CREATOR.createFromParcel(parcel),
                voltoraResponse = if (parcel.readInt() == 0) null else VoltoraFeedbackModel.CREATOR.createFromParcel(parcel),
                partnerResponse = if (parcel.readInt() == 0) null else PartnerFeedbackResponseModel.CREATOR.createFromParcel(parcel),
                rating = if (parcel.readInt() != 0) RatingModel.CREATOR.createFromParcel(parcel) else null,
                withVoltoraPass = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CommunitySuccessCheckinModel?> {
            return arrayOfNulls(size)
        }
    }

}
