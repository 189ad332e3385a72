/*
 * Builds the app bar's right slot: with a right icon, one image button padded 16 dp at its end
 * reports taps to onRightIconClick; without one, nothing is drawn.
 */
package app.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components2.ImageButton

internal fun TopAppBarContent(
  viewModel: FormatterContract,
  listener: EditorListener
): @Composable RowScope.() -> Unit = {
  viewModel.getRightIcon()?.let {
    ImageButton(
      modifier = Modifier.padding(start = 0.dp, end = 16.dp),
      image = it,
      action = RightIconClickReference(listener)
    )
  }
}
