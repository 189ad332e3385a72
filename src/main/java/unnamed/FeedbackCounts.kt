/*
 * Parcelable holder for three feedback counters, so it can travel in Android bundles. Its toString
 * prints the counters under the label FeedbackCountsModel, not under the class name.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackCounts(
    val checkinCount: Int,
    val reportCount: Int,
    val commentCount: Int,
) : Parcelable {

    override fun toString(): String = "FeedbackCountsModel(" +
            "checkinCount=$checkinCount, " +
            "reportCount=$reportCount, " +
            "commentCount=$commentCount)"
}
