package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/** A switch line's text, as its view model draws it: [text] unstyled. */
fun createBuilder(text: String): @Composable () -> AnnotatedString = { AnnotatedString(text) }
