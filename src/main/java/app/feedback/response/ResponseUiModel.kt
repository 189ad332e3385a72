package app.feedback.response

import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImage

/** An official reply to a feedback as its panel shows it: author icon and name, date, text and bubble colours. */
data class ResponseUiModel(
    val icon: ComposeImage,
    val userName: String,
    val createdAt: Double,
    val text: String,
    val backgroundColor: Color,
    val textColor: Color,
)
