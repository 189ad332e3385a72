/*
 * Holds two fixed, fully opaque Color constants for bubbles.
 */
package app.prireza

import androidx.compose.ui.graphics.Color

object BubbleColors {
    val bubbleColor = Color(0xFFA1A1A1)
    val bubble2Color = Color(0xFFE7FFDB)
}
