/*
 * Holds the data that Connector reads to draw one row. text is a composable lambda so its theme
 * colors resolve at render time, and accessibilityIdentifier becomes the row's test tag.
 */
package app.connector.identifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImageResourceColored
import app.compose.image.UrlIllustration

data class ConnectorUiViewModel(
    val isEnabled: Boolean,
    val id: Long,
    val icon: UrlIllustration,
    val text: @Composable () -> AnnotatedString,
    val rightIcon: ComposeImageResourceColored?,
    val isLast: Boolean = false,
    val alpha: Float = 1f,
    val isClickable: Boolean,
    val accessibilityIdentifier: String? = "connector-line",
)
