/*
 * Describes the current pass through the Pass interface: issuer, id, state, an optional
 * deactivation reason, serial, year, month and a TeslaLinkState. Parceling writes the enums by
 * name, guards the nullable reason with a 0/1 marker and lets the TeslaLinkState write itself
 * last. createFromParcel reads the same sequence back, so the two orders must match. Equality and
 * hashing combine all eight fields.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.model.Pass.PassIssuer

/** Информация о текущем абонементе */
class CurrentPassModel(
    override val issuer: PassIssuer,
    val id: Long,
    val state: PassState,
    val deactivationReason: DeactivationReason?,
    val serial: Int,
    val year: Int,
    val month: Int,
    val teslaLinkState: TeslaLinkState
) : Pass {

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is CurrentPassModel) return false

        if(issuer != other.issuer) return false
        if(id != other.id) return false
        if(state != other.state) return false
        if(deactivationReason != other.deactivationReason) return false
        if(serial != other.serial) return false
        if(year != other.year) return false
        if(month != other.month) return false
        if(teslaLinkState != other.teslaLinkState) return false

        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash; a null reason adds 0, and serial,
     * year and month add their raw int values.
     */
    override fun hashCode(): Int {
        var result = issuer.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + (deactivationReason?.hashCode() ?: 0)
        result = 31 * result + serial
        result = 31 * result + year
        result = 31 * result + month
        result = 31 * result + teslaLinkState.hashCode()
        return result
    }

    override fun toString() = "CurrentPassModel(" +
        "issuer=$issuer, " +
        "id=$id, " +
        "state=$state, " +
        "deactivationReason=$deactivationReason, " +
        "serial=$serial, " +
        "year=$year, " +
        "month=$month, " +
        "teslaLinkState=$teslaLinkState)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(issuer.name)
        dest.writeLong(id)
        dest.writeString(state.name)
        // A present reason writes 1 and then its name, a null one only 0; a null reason followed
        // by serial 5 therefore writes int 0, then int 5.
        if(deactivationReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(deactivationReason.name)
        }
        dest.writeInt(serial)
        dest.writeInt(year)
        dest.writeInt(month)
        teslaLinkState.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CurrentPassModel> = object : Parcelable.Creator<CurrentPassModel> {

            // The PassIssuer and PassState names must be non-null and match existing constants, or
            // !! or valueOf throws; the reason name is read only when its marker is non-zero.
            override fun createFromParcel(source: Parcel) = CurrentPassModel(
                PassIssuer.valueOf(source.readString()!!),
                source.readLong(),
                PassState.valueOf(source.readString()!!),
                if(source.readInt() == 0) null else DeactivationReason.valueOf(source.readString()!!),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                TeslaLinkState.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<CurrentPassModel>(size)
        }
    }
}
