/*
 * Represents a charge session in the WAITING_STATION state, before any update has started the
 * charge, and supports Android Parcel transfer. Its status comes from defaultState, and withUpdate
 * turns it into a started model built from the update's power and start date. Equality and hashing
 * cover every field: dateCreated goes through DateTime, and the nullable connector and pool count
 * as equal when both are null. In the parcel, each nullable field gets an int marker before its
 * payload, so writeToParcel and createFromParcel must keep the same sequence of markers and
 * values.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable
import time.DateTime

class TelreFenWaitingStationModel(
    override val sessionUid: String,
    override val passId: Long,
    override val connector: TelreFenConnector?,
    override val pool: TelreFenPoolModel?,
    override val dateCreated: Double,
    val isInUnknownState: Boolean,
) : ChargeStartableModel {
    override val isOngoing: Boolean
        get() {
            // Widened to Any so the check compiles; this class is not a TelreFenOngoingModel,
            // so the result is always false.
            return when (this as Any) {
                is TelreFenOngoingModel -> true
                else -> false
            }
        }

    override val status: ChargeState
        get() {
            return defaultState
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only power and startDate are taken from the update, and its sessionUid is not used. The new
     * model comes from toStartedModel.
     */
    override fun withUpdate(update: PassEventChargeUpdateModel): TelreFenModel {
        return this.toStartedModel(power = update.power, startDate = update.startDate)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }

            other !is TelreFenWaitingStationModel -> {
                false
            }

            sessionUid != other.sessionUid -> {
                false
            }

            passId != other.passId -> {
                false
            }

            connector != other.connector -> {
                false
            }

            pool != other.pool -> {
                false
            }

            DateTime(value = dateCreated) != DateTime(value = other.dateCreated) -> {
                false
            }

            isInUnknownState != other.isInUnknownState -> {
                false
            }

            else -> {
                true
            }
        }
    }

    override fun hashCode(): Int {
        var result = 0

        result = 31 * result + sessionUid.hashCode()
        result = 31 * result + passId.hashCode()
        // A null connector or pool contributes 0, so the hash stays defined when either is
        // missing.
        result = 31 * result + (connector?.hashCode()
            ?: 0)
        result = 31 * result + (pool?.hashCode()
            ?: 0)
        result = 31 * result + DateTime(value = dateCreated).hashCode()
        result = 31 * result + isInUnknownState.hashCode()

        return result
    }

    override fun toString(): String {
        val f_dateCreated = DateTime(value = dateCreated).toString()

        return "TelreFenWaitingStationModel(sessionUid=$sessionUid, passId=$passId, connector=$connector, pool=$pool, dateCreated=$f_dateCreated, isInUnknownState=$isInUnknownState)"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(sessionUid)
        out.writeLong(passId)
        // The 0 or 1 marker tells the reader whether a connector payload follows. The reader
        // checks for 0 only, so any non-zero marker means present.
        if (connector == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            connector.writeToParcel(out, flags)
        }
        if (pool == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pool.writeToParcel(out, flags)
        }
        out.writeSerializable(DateTime(value = dateCreated))
        // The Boolean goes out as 1 or 0 and is read back as true for any non-zero int.
        out.writeInt(if (isInUnknownState) 1 else 0)
    }

    companion object {
        /**
         * This is a getter, so it returns WAITING_STATION on each access, and status reads it.
         */
        val defaultState: ChargeState
            get() {
                return ChargeState.WAITING_STATION
            }

        /**
         * This is built once when the companion is initialised, so dateCreated is the
         * epoch-millisecond clock at that moment, converted to Double. It does not change on later
         * reads.
         */
        val DEFAULT: TelreFenWaitingStationModel =
            TelreFenWaitingStationModel(
                "",
                0L,
                TelreFenConnector.DEFAULT,
                TelreFenPoolModel.EMPTY,
                System.currentTimeMillis().toDouble(),
                false,
            )

        @JvmField
        val CREATOR: Parcelable.Creator<TelreFenWaitingStationModel> =
            object : Parcelable.Creator<TelreFenWaitingStationModel> {
                override fun createFromParcel(parcel: Parcel): TelreFenWaitingStationModel {
                    return TelreFenWaitingStationModel(
                        sessionUid = parcel.readString()!!,
                        passId = parcel.readLong(),
                        connector = if (parcel.readInt() == 0) {
                            null
                        } else {
                            TelreFenConnector.CREATOR.createFromParcel(parcel)
                        },
                        pool = if (parcel.readInt() == 0) {
                            null
                        } else {
                            TelreFenPoolModel.CREATOR.createFromParcel(parcel)
                        },
                        dateCreated = (parcel.readSerializable() as DateTime).value,
                        isInUnknownState = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<TelreFenWaitingStationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
