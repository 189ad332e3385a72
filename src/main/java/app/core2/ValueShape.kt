/*
 * Describes a parcelable shape by its radii, and the extension scans them for the largest value,
 * so 4, 4, 8, 8 gives 8 and an empty array gives null.
 */
package app.core2

import android.os.Parcelable

interface ValueShape : Parcelable {
    val radii: FloatArray
    val maxRadius: Float?
}

fun ValueShape.maxRadius(): Float? {
    val radii = radii.takeIf { it.isNotEmpty() } ?: return null
    return (1 until radii.size).fold(radii.first()) { max, i ->
        maxOf(max, radii[i])
    }
}
