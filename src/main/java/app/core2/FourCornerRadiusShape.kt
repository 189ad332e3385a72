/*
 * Holds a separate radius for each of the four corners and can be written to and rebuilt from a
 * Parcel.
 */
package app.core2

import android.os.Parcel
import android.os.Parcelable

class FourCornerRadiusShape(
  val topLeft: Float,
  val topRight: Float,
  val bottomRight: Float,
  val bottomLeft: Float,
) : ValueShape {
    /**
     * Each radius appears twice, as an x and y pair, going clockwise from the top left, which
     * gives eight values.
     */
    override val radii: FloatArray get() = floatArrayOf(
        topLeft, topLeft,
        topRight, topRight,
        bottomRight, bottomRight,
        bottomLeft, bottomLeft
    )

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel, or the restored corners come
     * back swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeFloat(topLeft)
        writeFloat(topRight)
        writeFloat(bottomRight)
        writeFloat(bottomLeft)
    }

    override val maxRadius get() = maxRadius()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FourCornerRadiusShape> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                FourCornerRadiusShape(readFloat(), readFloat(), readFloat(), readFloat())
            }

            override fun newArray(size: Int): Array<FourCornerRadiusShape?> = arrayOfNulls(size)
        }
    }
}
