/*
 * Increments the stored review count for the current user and version, then cancels and forgets
 * any pending review job.
 */
package app.session

import app.drawing.IntentHelpers
import app.session.ReviewPrefs.getReviewCount
import app.session.ReviewPrefs.pendingJob
import app.session.ReviewPrefs.setReviewCount

object ResetReviewJob : () -> Unit {
    override fun invoke() {
        setReviewCount(getReviewCount() + 1)
        pendingJob?.let(IntentHelpers::cancelScheduled)
        pendingJob = null
    }
}
