package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Covers its place with [entry]: a spinner while loading, a message with its icon, else [content]. */
@Composable
fun StatusScreen(modifier: Modifier, entry: ListEntry, backgroundColor: Color, content: @Composable () -> Unit) {
    Box(modifier.background(backgroundColor), contentAlignment = Alignment.Center) {
        when (entry) {
            is ComposeStatusViewLoading -> CircularProgressIndicator()
            is SimpleStatusMessage -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                ImageContent(imageModifier = Modifier.height(entry.height.dp), image = entry.style)
                entry.text?.let { Text(it.toString()) }
                entry.subtitle?.let { Text(it.toString()) }
            }
            else -> content()
        }
    }
}
