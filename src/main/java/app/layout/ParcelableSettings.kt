/*
 * Writes an int list, a count, two doubles, a flag, a zoom and two floats to a Parcel, and reads
 * them back through CREATOR in exactly the same order.
 */
package app.layout

import android.os.Parcel
import android.os.Parcelable
import units.Duration

class ParcelableSettings(
    val items: List<Int>,
    val count: Int,
    val latitude: Double,
    val longitude: Double,
    val enabled: Boolean,
    val zoom: Int,
    val scale: Float,
    val rotation: Float
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The size goes first so the reader knows how many ints follow; for example, the list [4,
        // 7] writes 2, 4, 7.
        dest.writeInt(items.size)
        items.forEach(dest::writeInt)
        dest.writeInt(count)
        // Each double is wrapped in a Serializable Duration, and the reader casts the value back
        // to Duration to take value.
        dest.writeSerializable(Duration(latitude))
        dest.writeSerializable(Duration(longitude))
        // The boolean is written as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(zoom)
        dest.writeFloat(scale)
        dest.writeFloat(rotation)
    }

    class ParcelCreator : Parcelable.Creator<ParcelableSettings> {
        override fun createFromParcel(source: Parcel): ParcelableSettings {
            return ParcelableSettings(
                items = List(source.readInt()) {
                    source.readInt()
                },
                count = source.readInt(),
                latitude = (source.readSerializable() as Duration).value,
                longitude = (source.readSerializable() as Duration).value,
                enabled = source.readInt() != 0,
                zoom = source.readInt(),
                scale = source.readFloat(),
                rotation = source.readFloat()
            )
        }

        override fun newArray(
            size: Int
        ): Array<ParcelableSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableSettings> = ParcelCreator()
    }
}
