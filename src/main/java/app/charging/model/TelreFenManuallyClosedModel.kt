/*
 * Records a session that was closed by hand, adding an endDate to the shared session fields. The
 * parcel holds session id, pass id, the flagged connector and pool, then dateCreated and endDate
 * as DateTime Serializables, and createFromParcel reads them back in that order. Like the failed
 * model it does not change: withUpdate returns itself. equals and hashCode cover every field,
 * endDate included.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable
import app.time.DateTime

class TelreFenManuallyClosedModel(
    override val sessionUid: String,
    override val passId: Long,
    override val connector: TelreFenConnector?,
    override val pool: TelreFenPoolModel?,
    override val dateCreated: Double,
    val endDate: Double
) : TelreFenModel {

    override val status: ChargeState = ChargeState.MANUALLY_CLOSED
    // checked through the interface type, as this class itself is never an ongoing model
    override val isOngoing: Boolean = (this as TelreFenModel) is TelreFenOngoingModel

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(sessionUid)
        parcel.writeLong(passId)

        // A 0 means null with nothing after it; a 1 comes before the connector's own id and type
        // name.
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
        // This is written last, so createFromParcel must read endDate after dateCreated; swapping
        // the two reads would silently swap the dates.
        parcel.writeSerializable(DateTime(endDate))
    }

    /**
     * A closed session ignores later charge updates and stays as it is.
     */
    override fun withUpdate(update: PassEventChargeUpdateModel): TelreFenModel = this

    override fun toString() = "TelreFenManuallyClosedModel" +
            "(sessionUid=$sessionUid, passId=$passId, connector=$connector, pool=$pool" +
            ", dateCreated=${DateTime(dateCreated)}, endDate=${DateTime(endDate)})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelreFenManuallyClosedModel) return false
        if (sessionUid != other.sessionUid) return false
        if (passId != other.passId) return false
        if (connector != other.connector) return false
        if (pool != other.pool) return false
        if (DateTime(dateCreated) != DateTime(other.dateCreated)) return false
        // endDate takes part in equality, so two closures of the same session at different times
        // are not equal.
        if (DateTime(endDate) != DateTime(other.endDate)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sessionUid.hashCode()
        result = 31 * result + passId.hashCode()
        result = 31 * result + (connector?.hashCode() ?: 0)
        result = 31 * result + (pool?.hashCode() ?: 0)
        result = 31 * result + DateTime(dateCreated).hashCode()
        result = 31 * result + DateTime(endDate).hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<TelreFenManuallyClosedModel> {

        /**
         * A placeholder whose dateCreated and endDate come from two separate clock reads when the
         * companion object initializes, so they may differ by a few milliseconds.
         */
        val DEFAULT = TelreFenManuallyClosedModel(
            sessionUid = "",
            passId = 0L,
            connector = TelreFenConnector.DEFAULT,
            pool = TelreFenPoolModel.EMPTY,
            dateCreated = System.currentTimeMillis().toDouble(),
            endDate = System.currentTimeMillis().toDouble(),
        )

        /**
         * Each readString()!! throws if a null string was written, and a non-DateTime object in a
         * date slot fails the cast.
         */
        override fun createFromParcel(parcel: Parcel) =
            TelreFenManuallyClosedModel(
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
                endDate = (parcel.readSerializable() as DateTime).value
            )

        override fun newArray(size: Int): Array<TelreFenManuallyClosedModel?> = arrayOfNulls(size)
    }
}
