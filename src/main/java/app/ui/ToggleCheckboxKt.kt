/*
 * Renders a Material Switch whose checked and enabled states come from a ToggleState, passing user
 * changes straight to onToggle.
 */
package app.ui

import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.semantics.testTag
import app.theme.lazyColorScheme

@Composable
fun ToggleCheckbox(
  modifier: Modifier = Modifier,
  viewModel: ToggleState,
  onToggle: (Boolean) -> Unit,
  colors: SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = lazyColorScheme.current.lightBlue.x500,
    checkedTrackColor = lazyColorScheme.current.lightBlue.x500,
    uncheckedTrackColor = lazyColorScheme.current.switchControl().background
  ),
  text: String? = null
) {
  // The test tag is only applied when a text is given
  val switchModifier = modifier.conditionalModifier(text != null) {
    // The empty fallback only satisfies the nullable type, since text is non-null whenever the
    // condition passed in is true.
    it.testTag(text ?: "")
  }
  Switch(
    modifier = switchModifier,
    colors = colors,
    checked = if (viewModel.isEnabled) {
      viewModel.isChecked
    } else {
      false
    },
    onCheckedChange = onToggle,
    enabled = viewModel.isEnabled
  )
}
