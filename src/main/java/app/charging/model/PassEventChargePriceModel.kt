/*
 * Carries a price computed for one charge of a session, along with the time it was computed, and
 * moves it through Android Parcels. The timestamp is kept as a raw Double. It is wrapped in
 * DateTime whenever it is compared, hashed, printed or parcelled, so those operations follow
 * DateTime's own rules. The write and read order is sessionUid, chargeId, price, then the
 * DateTime, and both sides must change together.
 */
package app.charging.model

import android.os.Parcel
import android.os.Parcelable
import app.model.AmountModel
import time.DateTime

class PassEventChargePriceModel(
    override val sessionUid: String,
    val chargeId: Long,
    val price: AmountModel,
    val dateComputed: Double,
) : SessionEvent {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }

            other !is PassEventChargePriceModel -> {
                false
            }

            sessionUid != other.sessionUid -> {
                false
            }

            chargeId != other.chargeId -> {
                false
            }

            price != other.price -> {
                false
            }

            // Comparing the DateTime wrappers instead of the doubles keeps equals consistent with
            // hashCode, which also hashes the wrapper.
            DateTime(value = dateComputed) != DateTime(value = other.dateComputed) -> {
                false
            }

            else -> {
                true
            }
        }
    }

    override fun hashCode(): Int {
        var result = 0

        // Starting from 0, the first step leaves just the sessionUid hash; each later field
        // multiplies the running value by 31 before adding its own hash.
        result = 31 * result + sessionUid.hashCode()
        result = 31 * result + chargeId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + DateTime(value = dateComputed).hashCode()

        return result
    }

    override fun toString(): String {
        val f_dateComputed = DateTime(value = dateComputed).toString()

        return "PassEventChargePriceModel(" +
            "sessionUid=$sessionUid, " +
            "chargeId=$chargeId, " +
            "price=$price, " +
            "dateComputed=$f_dateComputed" +
            ")"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(sessionUid)
        out.writeLong(chargeId)
        // The price is written with no null marker, so the reader calls AmountModel's creator
        // unconditionally at this position.
        price.writeToParcel(out, flags)
        out.writeSerializable(DateTime(value = dateComputed))
    }

    companion object CREATOR : Parcelable.Creator<PassEventChargePriceModel> {
        override fun createFromParcel(parcel: Parcel): PassEventChargePriceModel {
            return PassEventChargePriceModel(
                sessionUid = parcel.readString()!!,
                chargeId = parcel.readLong(),
                price = AmountModel.CREATOR.createFromParcel(parcel),
                dateComputed = (parcel.readSerializable() as DateTime).value,
            )
        }

        override fun newArray(size: Int): Array<PassEventChargePriceModel?> {
            return arrayOfNulls(size)
        }
    }
}
