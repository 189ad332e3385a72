/*
 * Splits a charge price into optional session, energy, charge-time, parking-time and flat parts,
 * plus a required margin, and carries them through a Parcel. Each optional part is written as a
 * 0/1 presence int, followed by the part itself only when present. Margin is written last with no
 * marker. The creator reads the five markers in session, energy, chargeTime, parkingTime, flat
 * order, which differs from the order toList uses.
 */
package app.charge.model

import android.os.Parcel
import android.os.Parcelable

data class ChargePriceComponents(
        val session: app.charge.model.PriceComponent?,
        val energy: app.charge.model.PriceComponent?,
        val chargeTime: app.charge.model.PriceComponent?,
        val parkingTime: app.charge.model.PriceComponent?,
        val flat: app.charge.model.PriceComponent?,
        val margin: app.charge.model.PriceComponent
) : Parcelable {

    /**
     * Lists the five optional parts, nulls included, in session, chargeTime, parkingTime, energy,
     * flat order; margin is left out. Example: with only energy and flat set, the result is [null,
     * null, null, energy, flat].
     */
    fun toList() = listOf(
        session,
        chargeTime,
        parkingTime,
        energy,
        flat
    )

    /** The components that apply, in the order of [toList]. */
    fun activeComponents() = toList().filterNotNull()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // run makes the nullable component the receiver. A null part writes only the 0 marker;
        // otherwise a 1 marker is followed by the component's own fields.
        session.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }
        // Energy is written second here, unlike its fourth place in toList; the creator depends on
        // this write order, not on toList.
        energy.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }
        chargeTime.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }
        parkingTime.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }
        flat.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }
        // margin is non-null, so it has no presence marker and is the last thing the creator
        // reads.
        margin.writeToParcel(parcel, flags)
    }

    class ChargePriceComponentsCreator : Parcelable.Creator<app.charge.model.ChargePriceComponents> {
        override fun createFromParcel(parcel: Parcel): app.charge.model.ChargePriceComponents {
            // Each readInt consumes one presence marker; zero yields null without reading further,
            // so a component's fields are read only after a non-zero marker. Left-to-right
            // evaluation maps the five markers to session, energy, chargeTime, parkingTime and
            // flat.
            return app.charge.model.ChargePriceComponents(
                    if (parcel.readInt() != 0) app.charge.model.PriceComponent.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) app.charge.model.PriceComponent.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) app.charge.model.PriceComponent.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) app.charge.model.PriceComponent.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) app.charge.model.PriceComponent.CREATOR.createFromParcel(parcel) else null,
                    app.charge.model.PriceComponent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<app.charge.model.ChargePriceComponents?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<app.charge.model.ChargePriceComponents> = app.charge.model.ChargePriceComponents.ChargePriceComponentsCreator()
    }

}
