/*
 * Counts for the three filter buttons, where zero disables a button.
 */
package app.feedback

data class FeedbackFilterButtonsModel(
    val totalCharge: Int,
    val totalReport: Int,
    val totalComment: Int,
)
