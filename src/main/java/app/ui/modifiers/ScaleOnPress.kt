/*
 * Makes an element clickable without a ripple and animates its scale to 0.96 while it is pressed,
 * and back to 1 on release.
 */
package app.ui.modifiers

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/** Clicks without a ripple; the element shrinks a little while it is pressed. */
fun Modifier.scaleOnPress(onClick: () -> Unit): Modifier = composed {
    // One remembered interaction source feeds both the clickable and the pressed-state read, so
    // the press the click sees drives the shrink; composed gives each element its own source.
    val interactions = remember { MutableInteractionSource() }
    val scale by animateFloatAsState(if (interactions.collectIsPressedAsState().value) 0.96f else 1f)
    graphicsLayer { scaleX = scale; scaleY = scale }.clickable(interactions, null, onClick = onClick)
}
