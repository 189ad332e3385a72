/*
 * Holds a currency string and a float amount as a Parcelable value object, with equality and
 * hashing built from both fields. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order: the float first, then the string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/** Модель значения цены и валюты */
class AmountModel(
    val currency: String,
    val value: Float
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is AmountModel) return false

        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode, so equal objects get equal hashes.
        if(java.lang.Float.compare(value, other.value) != 0) return false
        if(currency != other.currency) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + currency.hashCode()
        return result
    }

    override fun toString() = "AmountModel(value=$value, currency=$currency)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(value)
        dest.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<AmountModel> {

        override fun createFromParcel(source: Parcel) = AmountModel(
            value = source.readFloat(),
            currency = source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<AmountModel>(size)
    }
}
