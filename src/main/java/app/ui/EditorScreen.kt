/*
 * Renders one label/value row from a LabelledValueViewModel, with an optional divider under it.
 * The row records its own measured width in remembered state, and that width caps the label at 40%
 * of it. The value then fills what is left and sits at the end. The row passes onSave to
 * optionalClickable.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.ui2.TextStyles

@Composable
fun Editor(modifier: Modifier = Modifier, viewModel: LabelledValueViewModel, onSave: (() -> Unit)? = null) {
    // Starts at 0.dp, so the label's cap is zero until onSizeChanged reports a real size and
    // recomposition applies it.
    var width by remember { mutableStateOf(0.dp) }
    val localDensity = LocalDensity.current
    Column(modifier) {
        Row(
            Modifier
                .optionalClickable(onSave)
                .fillMaxWidth()
                .padding(16.dp)
                .onSizeChanged {
                    // onSizeChanged gives pixels and widthIn needs dp, so they are converted here.
                    // For example, 990 px at density 3 becomes 330.dp, which caps the label at
                    // 132.dp.
                    with(localDensity) {
                        width = it.width.toDp()
                    }
                },
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                viewModel.label,
                Modifier
                    .padding(end = 8.dp)
                    // The label takes at most 40% of the measured row width
                    .widthIn(max = width * 0.4f),
                style = TextStyles.labelStyle().copy(
                    color = ColorSchemeFactory.lazyColorScheme.current.getGray().labelText,
                )
            )
            // weight(1f) gives the value all width the label leaves, so long values wrap instead
            // of pushing the label.
            Text(
                viewModel.value,
                Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
                textAlign = TextAlign.End,
                style = TextStyles.titleStyle().copy(
                    color = ColorSchemeFactory.lazyColorScheme.current.getGray().valueText,
                )
            )
        }
        // The 16.dp indent matches the row's padding, so the line starts under the label text.
        if (viewModel.divider) Divider(color = ColorSchemeFactory.lazyColorScheme.current.getRuler().line, startIndent = 16.dp)
    }
}
