package app.ui.modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A form's column: the screen's width, at most 500 dp as the sheets on large screens. */
fun Modifier.formContainer(): Modifier = widthIn(max = 500.dp).fillMaxWidth()
