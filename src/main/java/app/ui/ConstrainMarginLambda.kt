/*
 * Pins a constrained composable's top and end edges to its parent's top and end, each with a 4 dp
 * margin.
 */
package app.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainMarginLambda : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    val reference = scope.parent
    scope.top.linkTo(reference.top, 4f.dp)
    scope.end.linkTo(reference.end, 4f.dp)
  }
}
