/*
 * Represents a rectangular map area by its four corner locations. It can be built from all four
 * corners, from two opposite corners, or from west, north, east and south edges. Both shortcut
 * constructors fill in the missing corners and delegate to the four-corner constructor. Corners
 * are parcelled as top-left, top-right, bottom-right, bottom-left, and the creator passes them
 * back by position in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class SearchQuery(
    val topLeft: LocationModel,
    val topRight: LocationModel,
    val bottomRight: LocationModel,
    val bottomLeft: LocationModel,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchQuery> = BoundsCreator()
    }

    /**
     * The two missing corners each combine one given latitude with one given longitude. Top-left
     * takes the top-right latitude and the bottom-left longitude, and bottom-right takes the
     * bottom-left latitude and the top-right longitude.
     */
    constructor(bottomLeft: LocationModel, topRight: LocationModel) : this(
        topLeft = LocationModel(
            latitude = topRight.latitude,
            longitude = bottomLeft.longitude
        ),
        topRight = topRight,
        bottomRight = LocationModel(
            latitude = bottomLeft.latitude,
            longitude = topRight.longitude
        ),
        bottomLeft = bottomLeft,
    )

    /**
     * For west -10, north 50, east 10 and south 40, the corners become (50,-10), (50,10), (40,10)
     * and (40,-10) as latitude, longitude.
     */
    constructor(west: Double, north: Double, east: Double, south: Double) : this(
        LocationModel(latitude = north, longitude = west),
        LocationModel(latitude = north, longitude = east),
        LocationModel(latitude = south, longitude = east),
        LocationModel(latitude = south, longitude = west),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        topLeft.writeToParcel(out, flags)
        topRight.writeToParcel(out, flags)
        bottomRight.writeToParcel(out, flags)
        bottomLeft.writeToParcel(out, flags)
    }

    override fun toString(): String {
        return "BoundsModel(topLeft=$topLeft, topRight=$topRight, bottomRight=$bottomRight, bottomLeft=$bottomLeft)"
    }

    class BoundsCreator : Parcelable.Creator<SearchQuery> {
        override fun createFromParcel(parcel: Parcel): SearchQuery {
            // The four reads feed the primary constructor by position, so they must match the
            // corner order used in writeToParcel.
            return SearchQuery(
                LocationModel.CREATOR.createFromParcel(parcel),
                LocationModel.CREATOR.createFromParcel(parcel),
                LocationModel.CREATOR.createFromParcel(parcel),
                LocationModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchQuery?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Uses only the bottom-left and top-right corners, averaging their latitudes and their
     * longitudes.
     */
    val center: LocationModel
        get() {
            // With bottom-left longitude 10 and top-right -10 reversed as -10 and 10, the average
            // is 0. With bottom-left 170 and top-right -170, 170 exceeds -170, so 360 is added and
            // (190 + 170) / 2 gives 180.
            val longitude1 = topRight.longitude
            val longitude2 = bottomLeft.longitude
            val latitude = (bottomLeft.latitude + topRight.latitude) / 2.0
            // Bounds that cross the antimeridian have their east edge shifted by a full turn.
            val longitude = ((if (longitude2 <= longitude1) longitude1 else longitude1 + 360.0) + longitude2) / 2.0
            return LocationModel(
                latitude = latitude,
                longitude = longitude
            )
        }
}
