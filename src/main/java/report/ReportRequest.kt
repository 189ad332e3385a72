/*
 * Carries one user's report on a pool, with its reason and incident time, plus an optional
 * comment, warning flag and rating.
 */
package report

import app.community.RatingRequestModel
import korlibs.time.DateTime

data class ReportRequest(
    val userId: Long,
    val poolId: Long,
    val isAnonymous: Boolean,
    val reason: ReportReason,
    val incidentDate: DateTime,
    val comment: String?,
    val isOperatorWarned: Boolean?,
    val rating: RatingRequestModel?,
)
