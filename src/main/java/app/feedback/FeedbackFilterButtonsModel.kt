package app.feedback

/**
 * Per-type counts; a zero disables the matching button.
 */
internal data class FeedbackFilterButtonsModel(
    val totalCharge: Int,
    val totalReport: Int,
    val totalComment: Int,
)
