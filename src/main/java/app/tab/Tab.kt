/*
 * A tab pairs a formatted title and label with composable content.
 */
package app.tab

import androidx.compose.runtime.Composable
import text.FormatText

interface Tab {
    val title: FormatText
    val label: String
    val content: @Composable () -> Unit
}
