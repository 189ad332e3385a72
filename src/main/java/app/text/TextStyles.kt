package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/** The text as the label of a switch or a field. */
fun String.asLabelText(): @Composable () -> AnnotatedString = { AnnotatedString(this) }

/** The text as body copy. */
fun String.asBodyText(): AnnotatedString = AnnotatedString(this)
