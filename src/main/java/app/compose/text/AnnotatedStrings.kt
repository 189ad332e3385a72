package app.compose.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.drawing.styledText

/** The text in [style], as the contribution page's title and subtitle draw it. */
fun String.toAnnotatedString(style: SpanStyle): AnnotatedString = styledText(style)
