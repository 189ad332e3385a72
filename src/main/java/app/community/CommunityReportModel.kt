/*
 * Models a report filed against a pool, extending the shared community fields with incident date,
 * reason, optional rating, optional comment and an optional operator-warned answer. A secondary
 * constructor fixes the type to "REPORT" and leaves both responses empty. Dates live as Double
 * milliseconds, are compared through DateTime and cross Parcels as DateTime Serializables.
 * writeToParcel and the nested creator depend on a shared field order that includes presence flags
 * for nullable nested values.
 */
package app.community

import android.os.Parcel
import android.os.Parcelable
import report.ReportReason
import korlibs.time.DateTime

/**
 * A report entry; as a data class its equals and hashCode are replaced here by explicit versions
 * that compare dates as DateTime values.
 */
data class CommunityReportModel(
    override val id : Long,
    val type: String,
    override val user: UserModel,
    override val poolId: Long,
    override val poolName: String,
    override val isAnonymous: Boolean,
    override val creationDate: Double,
    override val chargemapResponse: ChargemapFeedbackModel?,
    override val partnerResponse: PartnerFeedbackResponseModel?,
    val incidentDate: Double,
    val reason: ReportReason,
    val rating: RatingModel?,
    val comment: String?,
    val isOperatorWarned: Boolean?
) : CommunityModel() {

    /**
     * Creates a new report with type "REPORT" and neither response set.
     */
    constructor(
        id: Long,
        user: UserModel,
        poolId: Long,
        poolName: String,
        isAnonymous: Boolean,
        creationDate: Double,
        incidentDate: Double,
        reason: ReportReason,
        rating: RatingModel?,
        comment: String?,
        isOperatorWarned: Boolean?
    )
            : this(id, "REPORT", user, poolId, poolName, isAnonymous, creationDate, null, null, incidentDate, reason, rating, comment, isOperatorWarned)

    companion object {

        @JvmField
        val CREATOR = CommunityReportModelCreator()

    }

    // ----------------------------------
    // # Overriden methods
    // ----------------------------------

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityReportModel) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (user != other.user) return false
        if (poolId != other.poolId) return false
        if (poolName != other.poolName) return false
        if (isAnonymous != other.isAnonymous) return false
        if (!(DateTime(creationDate) == DateTime(other.creationDate))) return false
        if (chargemapResponse != other.chargemapResponse) return false
        if (partnerResponse != other.partnerResponse) return false
        // Incident date is compared like the creation date, through DateTime.
        if (!(DateTime(incidentDate) == DateTime(other.incidentDate))) return false
        if (reason != other.reason) return false
        if (rating != other.rating) return false
        if (comment != other.comment) return false
        if (isOperatorWarned != other.isOperatorWarned) return false

        return true
    }

    /**
     * Both dates enter the hash as raw Double hashes, and nullable fields contribute 0 when null.
     */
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
        result = 31 * result + incidentDate.hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (isOperatorWarned?.hashCode() ?: 0)
        return result
    }

    /**
     * Both dates are rendered as DateTime text; the locals shadow the Double properties only
     * within this method.
     */
    override fun toString(): String {
        val creationDate = DateTime(creationDate).toString()
        val incidentDate = DateTime(incidentDate).toString()
        return "CommunityReportModel(id=$id, type=$type, user=$user, poolId=$poolId, poolName=$poolName, " +
                "isAnonymous=$isAnonymous, creationDate=$creationDate, chargemapResponse=$chargemapResponse, " +
                "partnerResponse=$partnerResponse, incidentDate=$incidentDate, reason=$reason, " +
                "rating=$rating, comment=$comment, isOperatorWarned=$isOperatorWarned)"
    }

    // ----------------------------------
    // # Parcelable
    // ----------------------------------

    class CommunityReportModelCreator : Parcelable.Creator<CommunityReportModel> {

        /**
         * Must read fields in the same order writeToParcel writes them; the two dates are both
         * read as DateTime Serializables.
         */
        override fun createFromParcel(parcel: Parcel): CommunityReportModel {
            return with(parcel) {
                CommunityReportModel(
                    readLong(),
                    readString()!!,
                    UserModel.CREATOR.createFromParcel(this),
                    readLong(),
                    readString()!!,
                    readInt() != 0,
                    (readSerializable() as DateTime).unixMillis,
                    if (readInt() == 0) {
                        null
                    } else {
                        ChargemapFeedbackModel.CREATOR.createFromParcel(this)
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        PartnerFeedbackResponseModel.CREATOR.createFromParcel(this)
                    },
                    (readSerializable() as DateTime).unixMillis,
                    ReportReason.valueOf(readString()!!),
                    if (readInt() == 0) null else RatingModel.CREATOR.createFromParcel(this),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0
                )
            }
        }

        /**
         * Array of the requested size, filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<CommunityReportModel?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Zero, since there are no file descriptors in the written data.
     */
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
            // Anonymity is stored as 1 or 0, and the reader accepts any nonzero value as true.
            writeInt(if (isAnonymous) 1 else 0)
            // DateTime wraps the Double so it can be written as a Serializable and read back
            // through unixMillis.
            writeSerializable(DateTime(creationDate))
            // Each nullable nested model is preceded by a presence int so the reader can skip it.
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
            // Incident date follows the two responses, the position the creator expects for its
            // second Serializable read.
            writeSerializable(DateTime(incidentDate))
            // Enum is stored by name and restored with ReportReason.valueOf.
            writeString(reason.name)
            if (rating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                rating.writeToParcel(this, flags)
            }
            // Written even when null, because Parcel encodes null strings itself, so no flag is
            // needed.
            writeString(comment)
            if (isOperatorWarned == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, true writes 1, 1; false writes 1, 0; null writes just 0.
                writeInt(if (isOperatorWarned) 1 else 0)
            }
        }
    }

}
