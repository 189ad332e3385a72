/*
 * Animates the value by delta from its current position, so 10 plus −2 ends at 8.
 */
package numberpicker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

class ListItemPickerScrollEffect(
  private val animatable: Animatable<Float, AnimationVector1D>,
  private val delta: Float
) {
  suspend operator fun invoke() {
    animatable.animateTo(animatable.value + delta)
  }
}
