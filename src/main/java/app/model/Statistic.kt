/*
 * Holds optional ratings, report and check-in counts, each defaulting to null, and keeps that
 * nullability across a Parcel. Each field is written as a presence int, 0 for null or 1 for
 * present, followed by the value only when present. The creator reads a flag and then reads the
 * value only if the flag is nonzero.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Statistic(
    val ratings: PoolRatingsModel? = null,
    val reportsCount: Int? = null,
    val checkinsCount: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Statistic> = StatisticCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For ratings null, reportsCount 5 and checkinsCount null, the parcel holds the ints 0, 1,
        // 5, 0: four values rather than six.
        if (ratings == null) out.writeInt(0) else {
            out.writeInt(1)
            ratings.writeToParcel(out, flags)
        }
        if (reportsCount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(reportsCount)
        }
        if (checkinsCount == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(checkinsCount)
        }
    }

    override fun toString(): String {
        return "StatisticModel(ratings=$ratings, reportsCount=$reportsCount, checkinsCount=$checkinsCount)"
    }

    class StatisticCreator : Parcelable.Creator<Statistic> {
        override fun createFromParcel(parcel: Parcel): Statistic {
            // Named arguments are evaluated top to bottom, so each flag read comes directly before
            // its own value read and the sequence matches writeToParcel.
            return Statistic(
                ratings = if (parcel.readInt() == 0) null else PoolRatingsModel.CREATOR.createFromParcel(parcel),
                reportsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                checkinsCount = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Statistic?> {
            return arrayOfNulls(size)
        }
    }
}
