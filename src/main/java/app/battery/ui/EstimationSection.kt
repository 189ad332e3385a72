/*
 * Lays out the estimation section as a centred, upper-cased heading in the theme's gray ruler
 * colour, followed by a padded content surface that hosts the coordinate editor. The view model
 * and listener are passed to that editor unchanged, and the section keeps no state of its own.
 */
package app.battery.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.surface.contentSurface
import app.simulator.estimation.EditCoordinatesScreen
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun EstimationSection(viewModel: EditDataComponent, listener: CytaTraDialogComponent) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.simulator_estimation).uppercase(),
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(color = ColorSchemeFactory.lazyColorScheme.current.gray.ruler).merge(
                TextStyle(
                    fontSize = TextSizes.textSize13,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Typography.jakartaFamily
                )
            )
        )
        contentSurface(
            modifier = Modifier.padding(16.dp)
        ) {
            EditCoordinatesScreen(viewModel, listener)
        }
    }
}
