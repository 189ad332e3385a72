/*
 * Represents a comment entry in the community feed and carries it across Android Parcels. The
 * primary constructor takes plain parameters that the override properties below copy into the
 * CommunityModel contract, while a shorter constructor fills in the fixed type and leaves both
 * responses empty. writeToParcel and the nested creator share one field layout, so any change to
 * one must be mirrored in the other; nested user and response models write inline into the same
 * parcel.
 */
package app.community

import android.os.Parcel
import android.os.Parcelable
import korlibs.time.DateTime

class CommunityCommentModel(
    id: Long,
    val type: String,
    user: UserModel,
    poolId: Long,
    poolName: String,
    isAnonymous: Boolean,
    creationDate: Double,
    chargemapResponse: ChargemapFeedbackModel?,
    partnerResponse: PartnerFeedbackResponseModel?,
    val comment: String
) : CommunityModel() {

    /**
     * Builds a fresh comment with type fixed to "COMMENT" and no response from either side yet.
     */
    constructor(
        id: Long,
        user: UserModel,
        poolId: Long,
        poolName: String,
        isAnonymous: Boolean,
        creationDate: Double,
        comment: String
    )
            : this(id, "COMMENT", user, poolId, poolName, isAnonymous, creationDate, null, null, comment)

    companion object {

        @JvmField
        val CREATOR = CommunityCommentModelCreator()

    }

    // ----------------------------------
    // # Overriden properties
    // ----------------------------------

    override val id = id
    /**
     * Each override copies its constructor parameter, since the primary constructor declares these
     * without val and CommunityModel needs them as properties.
     */
    override val user = user
    override val poolId = poolId
    override val poolName = poolName
    override val isAnonymous = isAnonymous
    override val creationDate = creationDate
    override val chargemapResponse = chargemapResponse
    override val partnerResponse = partnerResponse

    // ----------------------------------
    // # Overriden methods
    // ----------------------------------

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityCommentModel) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (user != other.user) return false
        if (poolId != other.poolId) return false
        if (poolName != other.poolName) return false
        if (isAnonymous != other.isAnonymous) return false
        // Creation date uses DateTime equality, while hashCode uses Double.hashCode, so both must agree on
        // which values count as equal.
        if (!(DateTime(creationDate) == DateTime(other.creationDate))) return false
        // Both responses are nullable; != on them is null-safe and otherwise uses their own
        // equals.
        if (chargemapResponse != other.chargemapResponse) return false
        if (partnerResponse != other.partnerResponse) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + poolId.hashCode()
        result = 31 * result + poolName.hashCode()
        result = 31 * result + isAnonymous.hashCode()
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + (chargemapResponse?.hashCode() ?: 0)
        result = 31 * result + (partnerResponse?.hashCode() ?: 0)
        result = 31 * result + comment.hashCode()
        return result
    }

    /**
     * Shows the creation date as DateTime text instead of the raw millisecond Double.
     */
    override fun toString(): String {
        val creationDate = DateTime(creationDate).toString()
        return "CommunityCommentModel(id=$id, type=$type, user=$user, poolId=$poolId, poolName=$poolName, " +
                "isAnonymous=$isAnonymous, creationDate=$creationDate, chargemapResponse=$chargemapResponse, " +
                "partnerResponse=$partnerResponse, comment=$comment)"
    }

    // ----------------------------------
    // # Parcelable
    // ----------------------------------

    class CommunityCommentModelCreator : Parcelable.Creator<CommunityCommentModel> {

        /**
         * Reads back in writeToParcel order: id, type, user, pool id and name, anonymity int,
         * creation date, two flagged responses, then the comment. A mismatch would shift every
         * later read.
         */
        override fun createFromParcel(parcel: Parcel): CommunityCommentModel {
            return with(parcel) {
                CommunityCommentModel(
                    readLong(),
                    readString()!!,
                    UserModel.CREATOR.createFromParcel(this),
                    readLong(),
                    readString()!!,
                    readInt() != 0,
                    (readSerializable() as DateTime).unixMillis,
                    if (readInt() == 0) {
                        // Flag 0 means writeToParcel wrote nothing after it, so no nested read
                        // happens here.
                        null
                    } else {
                        ChargemapFeedbackModel.CREATOR.createFromParcel(this)
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        PartnerFeedbackResponseModel.CREATOR.createFromParcel(this)
                    },
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<CommunityCommentModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(type)
            user.writeToParcel(this, flags)
            writeLong(poolId)
            writeString(poolName)
            // Boolean stored as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (isAnonymous) 1 else 0)
            writeSerializable(DateTime(creationDate))
            // A 0/1 presence flag precedes each nullable response so the reader knows whether to
            // parse one. For example, a missing first response and a present second one write 0,
            // then 1 followed by its fields.
            if (chargemapResponse == null) {
                writeInt(0)
            } else {
                writeInt(1)
                chargemapResponse.writeToParcel(this, flags)
            }
            if (partnerResponse == null) {
                writeInt(0)
            } else {
                writeInt(1)
                partnerResponse.writeToParcel(this, flags)
            }
            // Comment goes last, matching the final readString in the creator.
            writeString(comment)
        }
    }

}
