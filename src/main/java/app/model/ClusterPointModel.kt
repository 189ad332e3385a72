/*
 * Pairs a location with a count as a parcelable route location, writing the location's two doubles
 * first and then the count as a single int.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ClusterPointModel(
    override val location: LocationModel,
    val count: Int
) : RouteLocation {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        location.writeToParcel(dest, flags)
        dest.writeInt(count)
    }

    /**
     * The reader takes fields in the writer's order: the location through LocationModel's creator,
     * then the count; naming the companion CREATOR makes it the static field Android's Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<ClusterPointModel> {
        override fun createFromParcel(source: Parcel): ClusterPointModel {
            return ClusterPointModel(
                LocationModel.CREATOR.createFromParcel(source),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<ClusterPointModel?> {
            return arrayOfNulls(size)
        }
    }
}
