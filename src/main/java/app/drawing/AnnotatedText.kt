package app.drawing

import androidx.compose.ui.text.AnnotatedString

/** A text with nothing in it. */
val EmptyAnnotatedString = AnnotatedString("")

/** This string as a text without styles. */
fun String.toAnnotatedString() = AnnotatedString(this)
