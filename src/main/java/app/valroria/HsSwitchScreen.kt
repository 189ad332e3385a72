/*
 * Renders a titled card with one toggle whose checked state comes from the provider's switch flow,
 * and passes user toggles to the caller's callback. The screen only reads the flow and never
 * writes to it.
 */
package app.valroria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.SaveToggle
import app.ui.SwitchLineViewModel
import app.ui2.FontSizes
import app.ui2.Fonts
import app.drawing.toUiText
import app.theme.ColorSchemeFactory
import app.compose.surface.contentSurface
import java.util.Locale
import com.norvirio.android.R

@Composable
fun HsSwitchScreen(
    viewModel: FilterStateProvider,
    onHSSwitchChecked: (checked: Boolean) -> Unit
) {
    // While the flow holds null, nothing is composed, not even the title; any non-null value shows
    // the section and sets the toggle from it.
    viewModel.hsSwitchFlow().collectAsState().value?.let { hsSwitchIsChecked ->
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Locale.ROOT keeps the uppercasing the same in every device language; the label
            // typography is merged with the small, medium-weight regular font, and the merged
            // values win.
            Text(
                stringResource(R.string.vellevik_filter_hs_title).uppercase(Locale.ROOT),
                modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp),
                style = ColorSchemeFactory.lazyColorScheme.current.getTypography().label.merge(
                    TextStyle(
                        fontSize = FontSizes.small,
                        fontWeight = FontWeight.Medium,
                        fontFamily = Fonts.regular
                    )
                )
            )
            contentSurface(modifier = Modifier.padding(16.dp)) {
                SaveToggle(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .padding(horizontal = 12.dp),
                    viewModel = SwitchLineViewModel(
                        isChecked = hsSwitchIsChecked,
                        text = stringResource(R.string.vellevik_filter_hs).toUiText()
                    ),
                    onToggle = remember(onHSSwitchChecked) { SwitchCheckedListener(onHSSwitchChecked) },
                )
            }
        }
    }
}
