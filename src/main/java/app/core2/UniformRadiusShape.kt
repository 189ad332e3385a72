/*
 * Holds one radius that is used for all four corners and parcels it as a single float.
 */
package app.core2

import android.os.Parcel
import android.os.Parcelable

class UniformRadiusShape(private val radius: Float) : ValueShape {
    /**
     * Repeats the radius eight times, one x and y pair per corner, in the same layout as
     * FourCornerRadiusShape.
     */
    override val radii: FloatArray
        get() = floatArrayOf(
        radius, radius,
        radius, radius,
        radius, radius,
        radius, radius
    )

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(radius)
    }
    /**
     * Resolves to the ValueShape extension, which here always returns the radius itself.
     */
    override val maxRadius get() = maxRadius()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UniformRadiusShape> {
            override fun createFromParcel(parcel: Parcel) = UniformRadiusShape(parcel.readFloat())
            override fun newArray(size: Int): Array<UniformRadiusShape?> = arrayOfNulls(size)
        }
    }
}
