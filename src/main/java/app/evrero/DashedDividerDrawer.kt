/*
 * Draw callback that reads the item list on every draw, so the divider follows changes to the
 * list.
 */
package app.evrero

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws a dashed line along the top edge for every item but the last.
internal class DashedDividerDrawer(
  private val index: Int,
  private val color: Color,
  private val itemsState: State<List<ContributionItem>>,
) : Function1<DrawScope, Unit> {
  public override fun invoke(scope: DrawScope) {
    // Dashes are 10 long with 10-long gaps. With three items, indices 0 and 1 draw, index 2 skips,
    // and an empty list draws nothing.
    if(index < itemsState.value.size - 1) scope.drawLine(color = color, start = Offset(0f, 0f),
        end = Offset(scope.size.width, 0f), strokeWidth = with(scope) { 1.toDp().value },
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f))
  }
}
