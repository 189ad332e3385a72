/*
 * Describes a list entry with plain text or composable annotated content, an image, a default
 * height of 120, and click callbacks, where onMessageClick defaults to NoOpAction.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.compose.image.ComposeImage
import androidx.compose.ui.text.AnnotatedString

class StatusMessage(
    val text: String? = null,
    val content: (@Composable () -> AnnotatedString)? = null,
    val image: ComposeImage,
    val height: Float = 120f,
    val onMessageClick: () -> Unit = NoOpAction,
    val tag: String? = null,
    val extra: (() -> Unit)? = null,
) : ListEntry
