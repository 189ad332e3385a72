/*
 * Holds an immutable snapshot of a charge session that is in progress, and lets it travel through
 * an Android Parcel. writeToParcel and createFromParcel in the companion CREATOR must keep the
 * same field order: session id, pass id, then connector and pool, each preceded by an int presence
 * flag, then dateCreated, power, startDate and updateDate. The three dates are wrapped in DateTime
 * and written as Serializable. withUpdate returns a new instance instead of changing this one.
 * equals and hashCode both compare the dates through DateTime, so the two stay in agreement.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable
import app.time.DateTime
import kotlin.math.max

class TelreFenChargingModel(
    override val sessionUid: String,
    override val passId: Long,
    override val connector: TelreFenConnector?,
    override val pool: TelreFenPoolModel?,
    override val dateCreated: Double,
    override val power: Double,
    override val startDate: Double,
    override val updateDate: Double,
) : TelreFenOngoingModel {
    /**
     * These are fixed for this class: a charging model always reports CHARGING and ongoing,
     * whatever its field values.
     */
    override val status: ChargeState = ChargeState.CHARGING
    override val isOngoing: Boolean = true
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(sessionUid)
        parcel.writeLong(passId)

        // A 0 flag means null and no connector bytes follow; a 1 means the connector's own fields
        // follow, and createFromParcel reads them only after seeing that 1.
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
        parcel.writeDouble(power)
        parcel.writeSerializable(DateTime(startDate))
        parcel.writeSerializable(DateTime(updateDate))

    }

    /**
     * Keeps the highest power seen so far and stamps updateDate with the current wall-clock
     * millis; nothing else from the update is used. Example: power 7.0 with update.power 11.0
     * gives 11.0, while update.power 3.0 keeps 7.0.
     */
    override fun withUpdate(update: PassEventChargeUpdateModel) =
        TelreFenChargingModel(
            sessionUid = sessionUid,
            passId = passId,
            connector = connector,
            pool = pool,
            dateCreated = dateCreated,
            power = max(power, update.power),
            startDate = startDate,
            updateDate = System.currentTimeMillis().toDouble()
        )

    override fun toString() = "TelreFenChargingModel" +
            "(sessionUid=$sessionUid, passId=$passId, connector=$connector, pool=$pool" +
            ", dateCreated=${DateTime(dateCreated)}, power=$power" +
            ", startDate=${DateTime(startDate)}, updateDate=${DateTime(updateDate)})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelreFenChargingModel) return false
        if (sessionUid != other.sessionUid) return false
        if (passId != other.passId) return false
        if (connector != other.connector) return false
        if (pool != other.pool) return false
        if (DateTime(dateCreated) != DateTime(other.dateCreated)) return false
        if (power.compareTo(other.power) != 0) return false
        if (DateTime(startDate) != DateTime(other.startDate)) return false
        if (DateTime(updateDate) != DateTime(other.updateDate)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sessionUid.hashCode()
        result = 31 * result + passId.hashCode()
        result = 31 * result + (connector?.hashCode() ?: 0)
        result = 31 * result + (pool?.hashCode() ?: 0)
        result = 31 * result + DateTime(dateCreated).hashCode()
        result = 31 * result + power.hashCode()
        result = 31 * result + DateTime(startDate).hashCode()
        result = 31 * result + DateTime(updateDate).hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<TelreFenChargingModel> {

        /**
         * A placeholder instance whose three dates are taken once, when the companion object is
         * initialized, not on each access.
         */
        val DEFAULT = TelreFenChargingModel(
            sessionUid = "",
            passId = 0L,
            connector = TelreFenConnector.DEFAULT,
            pool = TelreFenPoolModel.EMPTY,
            dateCreated = System.currentTimeMillis().toDouble(),
            power = 0.0,
            startDate = System.currentTimeMillis().toDouble(),
            updateDate = System.currentTimeMillis().toDouble(),
        )

        /**
         * Reads in exactly the order writeToParcel wrote. readString()!! throws if the string slot
         * holds null, and each cast to DateTime throws if another type sits in that slot.
         */
        override fun createFromParcel(parcel: Parcel) =
            TelreFenChargingModel(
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
                power = parcel.readDouble(),
                startDate = (parcel.readSerializable() as DateTime).value,
                updateDate = (parcel.readSerializable() as DateTime).value
            )

        override fun newArray(size: Int): Array<TelreFenChargingModel?> = arrayOfNulls(size)
    }
}
