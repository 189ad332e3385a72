/*
 * Holds a list entry's text, subtitle, colored image, default height of 120, optional tag and
 * optional click callback.
 */
package app.ui

import app.compose.image.ComposeImageResourceColored

class SimpleStatusMessage(
    val text: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val style: ComposeImageResourceColored,
    val height: Float = 120f,
    val tag: String? = null,
    val onClick: (() -> Unit)? = null,
) : ListEntry
