package feedback2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import app.ui2.Typography

/** The label above a feedback's rating: one line cut with an ellipsis unless expanded. */
@Composable
fun FeedbackTextLabel(text: AnnotatedString, expanded: Boolean) {
    Text(
        text = text,
        maxLines = if (expanded) Int.MAX_VALUE else 1,
        overflow = TextOverflow.Ellipsis,
        style = Typography.localTypography.current.body1,
    )
}
