package app.drawing

import androidx.compose.ui.text.SpanStyle

/** applyStyleToMatch under the argument names CancelDialog uses. */
@JvmName("applyStyleToNamedMatch")
fun <T : CharSequence> String.applyStyleToMatch(textToMatch: T, spanStyle: SpanStyle) =
    applyStyleToMatch(textToMatch.toString() as CharSequence, spanStyle)
