/*
 * Builds the app bar's left slot: if the view model has a left icon, one padded image button
 * reports taps to onLeftIconClick; otherwise it draws nothing.
 */
package app.editor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components2.ImageButton

internal fun AppBarIconsContent(
  viewModel: FormatterContract,
  listener: EditorListener
): @Composable () -> Unit = {
  viewModel.getLeftIcon()?.let {
    ImageButton(
      modifier = Modifier.padding(start = 16.dp),
      image = it,
      action = LeftIconClickReference(listener)
    )
  }
}
