/*
 * Represents a session that is waiting for charging to start, with a flag for an unknown state.
 * Any charge update turns it into a started charging model through toStartedModel. Parcelling
 * follows the same field order, 0/1 presence flags and DateTime-wrapped dates as the other models,
 * with the boolean flag written last as an int.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable
import app.time.DateTime

data class TelreFenWaitingStartModel constructor(
    override val sessionUid: String,
    override val passId: Long,
    override val connector: TelreFenConnector?,
    override val pool: TelreFenPoolModel?,
    override val dateCreated: Double,
    val isInUnknownState: Boolean
) : ChargeStartableModel {

    override val status: ChargeState
        get() = STATE

    override val isOngoing: Boolean
        get() = this is TelreFenOngoingModel

    override fun withUpdate(update: PassEventChargeUpdateModel): TelreFenModel {
        // Drops isInUnknownState, because the started model built by toStartedModel has no such
        // field.
        return toStartedModel(update.power, update.startDate)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TelreFenWaitingStartModel> = object : Parcelable.Creator<TelreFenWaitingStartModel> {
            // Reads in the exact order writeToParcel writes; the nested connector and pool are
            // read only when their preceding flag is non-zero.
            override fun createFromParcel(input: Parcel) = with(input) {
                TelreFenWaitingStartModel(
                        sessionUid = input.readString()!!,
                        passId = input.readLong(),
                        connector = if (input.readInt() == 0) null else TelreFenConnector.CREATOR.createFromParcel(input),
                        pool = if (input.readInt() == 0) null else TelreFenPoolModel.CREATOR.createFromParcel(input),
                        dateCreated = (input.readSerializable() as DateTime).value,
                        isInUnknownState = input.readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TelreFenWaitingStartModel>(size)
        }

        val STATE = ChargeState.WAITING_START

        /**
         * Its dateCreated is fixed at companion initialisation, and the nullable connector and
         * pool are filled with defaults rather than null.
         */
        val EMPTY = TelreFenWaitingStartModel("", 0, TelreFenConnector.DEFAULT, TelreFenPoolModel.EMPTY,
                System.currentTimeMillis().toDouble(), false)
    }

    override fun describeContents() = 0

    override fun writeToParcel(output: Parcel, flags: Int) = with(output) {
        writeString(sessionUid)
        writeLong(passId)
        if (connector == null) {
            writeInt(0)
        } else {
            writeInt(1)
            connector.writeToParcel(output, flags)
        }
        if (pool == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pool.writeToParcel(output, flags)
        }
        writeSerializable(DateTime(dateCreated))
        // Written last, so older readers that stop after dateCreated would leave it unread.
        writeInt(if (isInUnknownState) 1 else 0)
    }

}
