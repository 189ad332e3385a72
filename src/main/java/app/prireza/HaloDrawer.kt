/*
 * A draw-behind callback that shifts the canvas left by the indicator's radius when the indicator
 * is left-aligned. It then draws with the brush and the indicator's timestamp value, scaled while
 * pressed, and undoes the shift.
 */
package app.prireza

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import l30.m_2
import o1.n_2
import r1.z2_2
import t1.f_2

class HaloDrawer(
    private val indicator: BubbleState,
    private val brush: z2_2,
    private val pressedState: State<Boolean>
) : (DrawScope) -> Unit {

  override fun invoke(drawBehind: DrawScope) = drawBehind.run {
    val xShift = if (indicator.isAlignedLeft()) -indicator.radius.toPx() else 0f

    drawContext.transform.translate(xShift, 0f)

    f_2.i(
        this,
        brush,
        if (pressedState.value) {
          // While pressed, the colour channels are scaled by a common factor
          val factor = m_2.t(0.9f, 1f)
          val base = indicator.timestamp
          val alpha = base.alpha
          n_2.a(base.red * factor, base.green * factor, base.blue * factor, alpha, base.colorSpace)
        } else {
          indicator.timestamp
        }
    )

    // Reverses the earlier translation so later drawing in the same scope is not offset.
    drawContext.transform.translate(-xShift, -0f)
  }
}
