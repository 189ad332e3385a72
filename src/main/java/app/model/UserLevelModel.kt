/*
 * Holds one user level: its id, its rank and its minimum and maximum point bounds. It carries
 * these across Android Parcels as one long followed by three ints. The creator reads them back in
 * the same order. equals and hashCode use all four values, and toString labels levelId as id.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class UserLevelModel(val levelId: Long, val rank: Int, val minimumPoints: Int, val maximumPoints: Int) : Parcelable
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is UserLevelModel) return false

        if (levelId != other.levelId) return false
        if (rank != other.rank) return false
        if (minimumPoints != other.minimumPoints) return false
        if (maximumPoints != other.maximumPoints) return false

        return true
    }

    override fun hashCode(): Int
    {
        // For example, levelId 2, rank 1, minimumPoints 0 and maximumPoints 100 give 2, then 63,
        // then 1953, then 60643.
        var result = levelId.hashCode()
        result = 31 * result + rank
        result = 31 * result + minimumPoints
        result = 31 * result + maximumPoints
        return result
    }

    override fun toString(): String = "UserLevelModel(" +
                                      "id=$levelId, " +
                                      "rank=$rank, " +
                                      "minimumPoints=$minimumPoints, " +
                                      "maximumPoints=$maximumPoints" +
                                      ")"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeLong(levelId)
        out.writeInt(rank)
        out.writeInt(minimumPoints)
        out.writeInt(maximumPoints)
    }

    companion object
    {
        @JvmField val CREATOR: Parcelable.Creator<UserLevelModel> = UserLevelModelCreator()
    }

    class UserLevelModelCreator : Parcelable.Creator<UserLevelModel>
    {
        /**
         * Kotlin evaluates these arguments left to right, so the reads follow the writer's order:
         * the long id, then rank, minimumPoints and maximumPoints.
         */
        override fun createFromParcel(parcel: Parcel): UserLevelModel =
            UserLevelModel(parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<UserLevelModel?> = arrayOfNulls(size)
    }
}
