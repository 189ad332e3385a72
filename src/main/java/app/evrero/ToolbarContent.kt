/*
 * Toolbar slot that shows a remove button, tinted with the theme's primary icon color, which calls
 * quit on the view model.
 */
package app.evrero

import androidx.compose.runtime.Composable
import app.ui.components2.RemoveButton
import theme.LocalColorScheme

internal class ToolbarContent(
  private val viewModel: EditFormViewModel,
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    RemoveButton(QuitFunction(viewModel),
        LocalColorScheme.current.icon().primary.color)
  }
}
