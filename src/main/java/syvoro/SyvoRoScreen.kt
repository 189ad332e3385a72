/*
 * Renders the sheet's content as a bottom-sheet overlay holding a panel with one vertically
 * scrolling column. The view model supplies the state and the listener receives user actions, and
 * both are passed down to the shared battery sections. Top to bottom, the column holds an optional
 * progress bar, the simulator, battery level, estimation, price composition and an info notice.
 */
package syvoro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import app.alert.ThemedNotice as InfoAlertCard
import app.alert.NoticeContent
import app.battery.ui.BatteryLevel
import app.battery.ui.EstimationSection
import app.battery.ui.PriceCompositionSection
import app.battery.ui.SimulatorScreen
import app.semantics.testTag
import app.drawing.toAnnotatedText
import app.theme.ColorSchemeFactory
import app.ui.BottomSheetOverlay
import app.ui.components2.TopBarStyle
import app.ui.components2.PanelScreen
import com.norvirio.android.R

@Composable
internal fun SyvoRoContent(
    viewModel: SyvoRoViewModel,
    listener: SyvoRoListener
) {
    // Dismissing the overlay is handed to the listener's onBack.
    BottomSheetOverlay(
        modifier = Modifier.testTag("ratesP-page"),
        onDismissed = listener::onBack
    ) {
        // The background color is read from the current scheme, and the padding the content lambda
        // receives is applied to the column below.
        PanelScreen(
            title = stringResource(id = R.string.simulator_estimation),
            containerColor = ColorSchemeFactory.lazyColorScheme.current.container.screen.background,
            topBarStyle = TopBarStyle.NONE,
            content = {
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(it)
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // collectAsState subscribes during composition, so the bar appears and
                    // disappears as loadingFlow emits true or false.
                    if (viewModel.loadingFlow.collectAsState().value) LinearProgressIndicator(Modifier.fillMaxWidth())
                    SimulatorScreen(
                        viewModel = viewModel,
                        listener = listener
                    )

                    BatteryLevel(viewModel = viewModel)

                    EstimationSection(
                        viewModel = viewModel,
                        listener = listener
                    )

                    PriceCompositionSection(viewModel = viewModel)

                    // The notice text and label are read through LocalContext at composition. Its
                    // colors are given as the composable lambdas below rather than as values, and
                    // its click goes to onInfoCardClick.
                    NoticeContent(
                        modifier = Modifier.padding(16.dp),
                        viewModel = InfoAlertCard(
                            text = LocalContext.current.getString(R.string.simulator_cost_warning).toAnnotatedText(),
                            label = LocalContext.current.getString(R.string.generic_know_more),
                            backgroundColor = InfoBackgroundColor,
                            contentColor = InfoContentColor,
                        ),
                        onClick = listener::onInfoCardClick
                    )
                }
            }
        )
    }
}

/**
 * Neutral status color at 10% alpha as a faint tint behind the notice; for example, an opaque
 * neutral becomes alpha 0.1.
 */
private val InfoBackgroundColor: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.text.status.neutral.copy(alpha = 0.1f) }
/**
 * Full-strength neutral status color for the notice's content, the same hue as the tinted
 * background.
 */
private val InfoContentColor: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.text.status.neutral }
