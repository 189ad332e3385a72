package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Covers its place with [entry] as [StatusContent] draws it: [content] on success. */
@Composable
fun StatusScreen(modifier: Modifier, entry: ListEntry, backgroundColor: Color, content: @Composable () -> Unit) =
    StatusContent(modifier, entry, backgroundColor, content = content)
