/*
 * Wraps a length in meters so it can be ordered, serialized and passed through an Android Parcel.
 * The parcel holds only that one double: writeToParcel writes it, and DistanceCreator reads it
 * back into a new instance.
 */
package app.result

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class Distance3(val meters: Double) : Comparable<Distance3>, Serializable, Parcelable {
	/**
	 * For example, 2500 meters reads as 2.5.
	 */
	val inKilometers get() = meters / 1000
	val value get() = meters

	/**
	 * Distances are ordered by their meter values, so 900 meters sorts before 1200 meters.
	 */
	override fun compareTo(other: Distance3): Int {
		return meters.compareTo(other.meters)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeDouble(meters)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Distance3> = DistanceCreator()
	}

	class DistanceCreator : Parcelable.Creator<Distance3> {
		override fun createFromParcel(parcel: Parcel): Distance3 {
			return Distance3(parcel.readDouble())
		}

		override fun newArray(size: Int): Array<Distance3?> {
			return kotlin.arrayOfNulls(size)
		}
	}
}

/** The same distance under the names callers use. */
typealias Distance = Distance3
typealias Distance2 = Distance3
typealias Speed = Distance3
