/*
 * Shows the estimation step as an upper-cased bold title above a full-width surface whose body
 * depends on two view-model flows. Both flows are collected as Compose state, so the screen
 * recomposes when either one changes. The listener is passed down to whichever body is shown.
 */
package app.simulator.estimation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import androidx.compose.runtime.collectAsState
import app.ui2.AppFonts
import app.ui2.TextSizes
import app.theme.lazyColorScheme
import app.compose.surface.contentSurface
import app.simulator.cost.showError
import app.simulator.cost.showNeed

@Composable
fun EstimationScreen(viewModel: EstimationViewModel, listener: EditCoordinatesListener) {
    val reasonOption by viewModel.selectedReasonFlow.collectAsState()
    val error by viewModel.optionsFlow.collectAsState()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // uppercase() is locale-invariant. merge lets the size, weight and family given here
        // override the theme's headline1 values.
        Text(
            text = stringResource(R.string.simulator_estimation).uppercase(),
            style = lazyColorScheme.current.typography.headline1.merge(
                TextStyle(
                    fontSize = TextSizes.large,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.primary
                )
            ),
            textAlign = TextAlign.Center
        )
        contentSurface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            // selectedReasonFlow takes precedence: a non-null value shows showNeed, otherwise a
            // non-null optionsFlow value shows showError. EditCoordinatesScreen appears only when
            // both are null; for example, an error with no need shows showError.
            reasonOption?.let { showNeed(it, listener) } ?: error?.let {
                showError(it, listener)
            } ?: EditCoordinatesScreen(
                viewModel = viewModel,
                listener = listener
            )
        }
    }
}
