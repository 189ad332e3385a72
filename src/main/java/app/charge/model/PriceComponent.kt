/*
 * Holds a titled price part with an amount and a percentage, carried through a Parcel as a string,
 * a nested AmountModel and a float, in that order. ChargePriceComponents writes and reads one of
 * these for each part it holds.
 */
package app.charge.model

import android.os.Parcel
import android.os.Parcelable
import app.model.AmountModel

data class PriceComponent(
        val title: String,
        val amountModel: AmountModel,
        val percent: Float
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        amountModel.writeToParcel(parcel, flags)
        parcel.writeFloat(percent)
    }

    class PriceComponentCreator : Parcelable.Creator<app.charge.model.PriceComponent> {
        override fun createFromParcel(parcel: Parcel): app.charge.model.PriceComponent {
            return app.charge.model.PriceComponent(
                parcel.readString()!!,
                AmountModel.CREATOR.createFromParcel(parcel),
                parcel.readFloat())
        }

        override fun newArray(size: Int): Array<app.charge.model.PriceComponent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<app.charge.model.PriceComponent> = app.charge.model.PriceComponent.PriceComponentCreator()
    }

}
