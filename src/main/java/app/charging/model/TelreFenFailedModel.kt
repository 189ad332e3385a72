/*
 * Records a charge session that failed, carrying only the shared session fields and the creation
 * date. It is parcelled like the charging model without power, startDate and updateDate: the
 * strings and ids, the flagged connector and pool, then dateCreated as a DateTime Serializable.
 * withUpdate returns the same instance, so charge updates that arrive after the failure leave it
 * unchanged.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable
import app.time.DateTime

class TelreFenFailedModel(
    override val sessionUid: String,
    override val passId: Long,
    override val connector: TelreFenConnector?,
    override val pool: TelreFenPoolModel?,
    override val dateCreated: Double,
) : TelreFenModel {

    override val status: ChargeState = ChargeState.FAILED
    // checked through the interface type, as this class itself is never an ongoing model
    override val isOngoing: Boolean = (this as TelreFenModel) is TelreFenOngoingModel

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(sessionUid)
        parcel.writeLong(passId)

        // An int flag of 0 marks a null connector; a 1 is followed by the connector's fields,
        // which matches the check in createFromParcel.
        if(connector == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            connector.writeToParcel(parcel, flags)
        }

        if(pool == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pool.writeToParcel(parcel, flags)
        }

        parcel.writeSerializable(DateTime(dateCreated))
    }

    /**
     * Ignores the update entirely and hands back this object, so withUpdate can be called on any
     * model without first checking its state.
     */
    override fun withUpdate(update: PassEventChargeUpdateModel): TelreFenModel = this

    override fun toString() = "TelreFenFailedModel" +
            "(sessionUid=$sessionUid, passId=$passId, connector=$connector, pool=$pool" +
            ", dateCreated=${DateTime(dateCreated)})"

    /**
     * Compares dateCreated through DateTime wrappers, the same way hashCode hashes it, so equal
     * objects get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelreFenFailedModel) return false
        if (sessionUid != other.sessionUid) return false
        if (passId != other.passId) return false
        if (connector != other.connector) return false
        if (pool != other.pool) return false
        if (DateTime(dateCreated) != DateTime(other.dateCreated)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sessionUid.hashCode()
        result = 31 * result + passId.hashCode()
        result = 31 * result + (connector?.hashCode() ?: 0)
        result = 31 * result + (pool?.hashCode() ?: 0)
        result = 31 * result + DateTime(dateCreated).hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<TelreFenFailedModel> {

        /**
         * Its date is captured once, when the companion object is initialized.
         */
        val DEFAULT = TelreFenFailedModel(
            sessionUid = "",
            passId = 0L,
            connector = TelreFenConnector.DEFAULT,
            pool = TelreFenPoolModel.EMPTY,
            dateCreated = System.currentTimeMillis().toDouble(),
        )

        /**
         * The field order must mirror writeToParcel; a parcel written by another model type would
         * be misread or fail on the DateTime cast.
         */
        override fun createFromParcel(parcel: Parcel) =
            TelreFenFailedModel(
                sessionUid = parcel.readString()!!,
                passId = parcel.readLong(),
                connector = if(parcel.readInt() == 0) {
                    null
                } else {
                    TelreFenConnector.createFromParcel(parcel)
                },
                pool = if(parcel.readInt() == 0) {
                    null
                } else {
                    TelreFenPoolModel.createFromParcel(parcel)
                },
                dateCreated = (parcel.readSerializable() as DateTime).value,
            )

        override fun newArray(size: Int): Array<TelreFenFailedModel?> = arrayOfNulls(size)
    }
}
