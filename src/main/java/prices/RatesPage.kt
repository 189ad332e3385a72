/*
 * Composes the rates page inside a bottom-sheet overlay, reading uiState, selectedVehicle and
 * isSheetOpen from the PricesViewModel and passing every user action to the single PricesListener.
 * The scaffold body is one vertically scrolling column. That column first hands uiState to
 * StatusScreen. Unless uiState is a StatusMessage or a SimpleStatusMessage, it then adds the
 * vehicle card, the estimation block and the price section.
 */
package prices

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import app.simulator.estimation.EstimationScreen
import androidx.compose.foundation.layout.navigationBarsPadding as sheetContentPadding
import app.torrevia.showPassScreen as PassScreen
import app.pricing.ui2.PriceSection
import scaffold.NavigationIcon
import scaffold.Scaffold
import androidx.compose.ui.platform.testTag
import theme.LocalTheme
import app.injection2.BottomSheetOverlay
import app.ui.SimpleStatusMessage
import app.ui.StatusMessage
import app.ui.StatusScreen
import app.ui.ComposeStatusSuccess as TypeUtils
import app.injection2.scope
import vehicle.VehicleCard

@Composable
fun RatesPage(
    viewModel: PricesViewModel,
    listener: PricesListener,
) {
    // The three view-model flows are read through scope as delegated properties, so the body below
    // works with plain values rather than with flows.
    val uiState by scope(viewModel.uiState)
    val selectedVehicle by scope(viewModel.selectedVehicle)
    val isSheetOpen by scope(viewModel.isSheetOpen)
    // Remembered so that the scroll position survives recompositions of the page.
    val scrollState = rememberScrollState()
    // The overlay's back action is bound to listener.onBack, and the test tag lets UI tests locate
    // this page.
    BottomSheetOverlay(
        modifier = Modifier.testTag("ratesP-page"),
        bgColor  = LocalTheme.current.colors.background.surface.primary,
        onBack = listener::onBack,
    ) {
        Scaffold(
            title = stringResource(R.string.vellevik_details_chargemap_pass_rate),
            titleColor = LocalTheme.current.colors.text.primary,
            contentWithPaddingBody = { padding ->
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(padding)
                        .sheetContentPadding(),
                ) {
                    // StatusScreen receives uiState and is always first in the column; PassScreen
                    // is passed as its content lambda with the same listener and view model.
                    StatusScreen(
                        modifier = Modifier.fillMaxSize(),
                        entry = uiState,
                        backgroundColor = LocalTheme.current.colors.background.primary,
                    ) {
                        PassScreen(listener, viewModel)
                    }
                    // vehicle and prices only while no status message is shown
                    if (uiState !is StatusMessage &&
                        uiState !is SimpleStatusMessage) {
                        Column {
                            // When no vehicle is selected, the card is skipped and the padded
                            // column follows directly.
                            selectedVehicle?.let { vehicle ->
                                Box {
                                    VehicleCard(
                                        vehicle = vehicle,
                                        listener = listener,
                                    )
                                }
                            }
                            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                                // EstimationScreen is shown only while uiState equals TypeUtils;
                                // expanding from the top and shrinking toward it animate its
                                // height, so the content below does not jump.
                                AnimatedVisibility(
                                    visible = uiState == TypeUtils,
                                    enter = expandVertically(expandFrom = Alignment.Top),
                                    exit = shrinkVertically(shrinkTowards = Alignment.Top),
                                ) {
                                    EstimationScreen(
                                        viewModel  = viewModel,
                                        listener   = listener,
                                    )
                                }
                                // While a sheet is open, PriceSection leaves composition entirely,
                                // so any state it remembers is rebuilt once the sheet closes.
                                if (!isSheetOpen) {
                                    PriceSection(
                                        viewModel  = viewModel,
                                        listener   = listener,
                                    )
                                }
                            }
                        }
                    }
                }
            },
            navigationIcon = NavigationIcon.NONE,
            loading = viewModel.isLoading(),
            showDivider = false,
        )
    }
}
