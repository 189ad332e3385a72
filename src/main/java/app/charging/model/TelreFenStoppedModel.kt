/*
 * Represents a charging session that has stopped. It carries the shared session fields plus power
 * and start and end dates. Parcel writing and reading must match field for field: writeToParcel
 * uses a fixed order, puts a 0/1 flag before each nullable nested model and wraps dates in
 * DateTime, and CREATOR reads back in that same order. An update never changes the state; it can
 * only raise the stored power.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable
import app.time.DateTime
import kotlin.math.max

data class TelreFenStoppedModel constructor(
    override val sessionUid: String,
    override val passId: Long,
    override val connector: TelreFenConnector?,
    override val pool: TelreFenPoolModel?,
    override val dateCreated: Double,
    val power: Double,
    val startDate: Double,
    val endDate: Double
) : TelreFenModel {

    override val status: ChargeState
        get() = STATE

    override val isOngoing: Boolean
        get() = this is TelreFenOngoingModel

    override fun withUpdate(update: PassEventChargeUpdateModel): TelreFenModel {
        // Keeps the peak seen so far: with power 7.0, an update of 11.0 gives 11.0, while an
        // update of 3.0 keeps 7.0.
        val power = max(power, update.power)
        return copy(power = power)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TelreFenStoppedModel> = object : Parcelable.Creator<TelreFenStoppedModel> {
            // A flag of 0 means the nested model was null and nothing else was written for it; any
            // other value means its own parcel data follows.
            override fun createFromParcel(input: Parcel) = with(input) {
                TelreFenStoppedModel(
                        sessionUid = input.readString()!!,
                        passId = input.readLong(),
                        connector = if (input.readInt() == 0) null else TelreFenConnector.CREATOR.createFromParcel(input),
                        pool = if (input.readInt() == 0) null else TelreFenPoolModel.CREATOR.createFromParcel(input),
                        dateCreated = (input.readSerializable() as DateTime).value,
                        power = input.readDouble(),
                        startDate = (input.readSerializable() as DateTime).value,
                        endDate = (input.readSerializable() as DateTime).value
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TelreFenStoppedModel>(size)
        }

        val STATE = ChargeState.STOPPED

        /**
         * The three timestamps are taken once, when the companion object is initialised, not each
         * time EMPTY is used.
         */
        val EMPTY = TelreFenStoppedModel("", 0, TelreFenConnector.DEFAULT, TelreFenPoolModel.EMPTY,
                System.currentTimeMillis().toDouble(), 0.0, System.currentTimeMillis().toDouble(),
                System.currentTimeMillis().toDouble())
    }

    override fun describeContents() = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        with(output) {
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
            // Must stay in step with the read order in CREATOR; inserting or moving a field here
            // without changing both shifts every later read.
            writeSerializable(DateTime(dateCreated))
            writeDouble(power)
            writeSerializable(DateTime(startDate))
            writeSerializable(DateTime(endDate))
        }
    }
}
