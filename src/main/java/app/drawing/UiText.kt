package app.drawing

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/** This text as a switch line's text, unstyled. */
fun String.toUiText(): @Composable () -> AnnotatedString = { AnnotatedString(this) }
