package app.evrero

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws a dashed line along the top edge for every item but the first.
internal class DashedLineDrawer(
  private val color: Color,
  private val index: Int,
) : Function1<DrawScope, Unit> {
  /**
   * The stroke width is one pixel converted to dp, and that number is then used as pixels. For
   * example, at a density of 2 this gives a stroke of 0.5 px.
   */
  public override fun invoke(scope: DrawScope) {
    // Dashes and gaps are 10 px each, starting at phase 0.
    if(index > 0) scope.drawLine(color = color, start = Offset(0f, 0f), end =
        Offset(scope.size.width, 0f), strokeWidth = with(scope) { 1.toDp().value },
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f))
  }
}
