/*
 * Builds the connector edit sheet: a modal sheet with a floating button host in one slot and a
 * scrolling column in the other. The column stacks the connector card, the power section, the
 * state toggle and an expandable advanced section. Each section reads its values from
 * VelleVikEditState through rememberScope delegates and sends user input back through
 * VelleVikEditCallbacks, mostly by way of small handler objects. So state flows down from the view
 * model and events flow up to the listener. The screen creates the scroll, sheet and focus objects
 * and hands each one to the parts that share it.
 */
package app.chargepoint.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.field.rememberFieldFocus
import app.compose.surface.shapedSurface as ShapedSurface
import app.feedback.card.CustomButton
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding as statusBarPadding
import app.model.ContributionConnectorModel
import app.sheet.ModalSheet
import app.theme.ColorSchemeFactory
import app.ui.ExpandableAdvancedInfo
import app.ui.SheetValue
import app.ui.Slider
import app.ui.clickableRipple
import app.ui.compose.floatingActionButtonWithState as FloatingActionButtonHost
import app.ui.rememberRatingState
import app.ui.rememberScope
import app.ui2.FontFamilies
import app.ui2.TextStyles
import app.ui2.textSize15
import com.norvirio.android.R
import segmentedcontrol.ColorPair
import segmentedcontrol.SegmentedControl

@Composable
fun ConnectorEditScreen(
    listener: VelleVikEditCallbacks,
    viewModel: VelleVikEditState
) {
    // The value delegated from navigationEvents is not a flag; it is the connector model that
    // ConnectorButton renders below.
    val isFavorite by rememberScope(viewModel.navigationEvents)
    // One scroll state drives the column and is also handed to both field focus helpers.
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // The sheet starts expanded, and the same state instance goes to both ModalSheet and the
    // dismiss handler, so they act on one sheet.
    val dragStateExpanded = rememberRatingState(SheetValue.Expanded)
    val textFieldValue = rememberFieldFocus(scrollState = scrollState)
    // The second focus helper is built from the first one's focus requester, which links the two
    // fields.
    val textFieldValue2 = rememberFieldFocus(textFieldValue.focusRequester, scrollState)
    ModalSheet(
        viewModel, listener, dragStateExpanded, false,
        {
            // The dismiss handler gets the scope from rememberCoroutineScope, which lives only as
            // long as this screen stays composed.
            FloatingActionButtonHost(
                Modifier.navigationBarsPadding().statusBarPadding(),
                false,
                SheetDismissHandler(listener, scope, dragStateExpanded)
            )
        },
        {
            // The 96 dp bottom padding leaves empty space after the last section when the column
            // is scrolled to the end.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .navigationBarsPadding()
                    .statusBarPadding()
                    .padding(bottom = 96.dp)
            ) {
                // Tapping the card calls onDismiss through ConnectorClickHandler.
                ConnectorButton(isFavorite, ConnectorClickHandler(listener))
                ConnectorPowerSection(listener, viewModel)
                ConnectorStateField(listener, viewModel)
                // The advanced section receives the second focus helper before the first.
                ExpandableAdvancedInfo(
                    modifier = Modifier.padding(top = 16.dp),
                    content = { AdvancedInfoSection(viewModel, listener, textFieldValue2, textFieldValue) }
                )
            }
        })
}

/**
 * Shows a label and a segmented control over stateOptions. stateOptions must hold at least two
 * entries, because both index 0 and index 1 are read.
 */
@Composable
fun ConnectorStateField(
    listener: VelleVikEditCallbacks,
    viewModel: VelleVikEditState
) {
    // Despite its name, this is the boolean read from snackbarEvents, and it decides which option
    // is selected.
    val isPlugged by rememberScope(viewModel.snackbarEvents)
    val modifier1 = Modifier.padding(16.dp)
    val textFieldValue = stringResource(R.string.vellevik_edit_connector_state)
    Text(
        text = textFieldValue,
        modifier = modifier1,
        style = TextStyle(
            fontSize = textSize15,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamilies.interFamily
        ).copy(color = ColorSchemeFactory.lazyColorScheme.current.gray.tone800)
    )
    val value = viewModel.stateOptions
    // Example: with options ["A", "B"], a true value selects "A". Tapping "B" then reports
    // onTypeCountChanged(1). Any option other than the first also maps to 1.
    SegmentedControl(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        if (isPlugged) viewModel.stateOptions[0] else viewModel.stateOptions[1],
        value,
        // 0 when the first option is chosen, 1 otherwise
        { listener.onTypeCountChanged(if (it == viewModel.stateOptions[0]) 0 else 1) },
        1.dp,
        ColorPair(
            ColorSchemeFactory.lazyColorScheme.current.lightBlue.tone500,
            ColorSchemeFactory.lazyColorScheme.current.gray.tone400
        ),
        ColorPair(
            ColorSchemeFactory.lazyColorScheme.current.lightBlue.tone100,
            ColorSchemeFactory.lazyColorScheme.current.white.tone100
        )
    ) { option -> Text(text = option) }
}

/**
 * Renders the connector model on a shaped surface that runs the given function on a ripple click.
 */
@Composable
fun ConnectorButton(
    contribution: ContributionConnectorModel,
    function: () -> Unit
) {
    // The wrapper lambda is remembered per function instance and is rebuilt whenever a different
    // instance is passed in.
    val onClick = remember(function) { { function() } }
    ShapedSurface(
        modifier = Modifier.padding(16.dp)
            .clickableRipple(onClick = onClick),
        content = {
            ConnectorItemContent(contribution)
        })
}

/**
 * Shows a header row with the power label and value, a power slider, and a row of three option
 * buttons, all fed by five state flows.
 */
@Composable
fun ConnectorPowerSection(
    callbacks: VelleVikEditCallbacks,
    state: VelleVikEditState
) {
    val maxPowerFlow by rememberScope(state.maxPowerFlow)
    val powerSliderValue by rememberScope(state.powerSliderValue)
    val availableTypes by rememberScope(state.availableTypes)
    val plugTypes by rememberScope(state.plugTypes)
    val typeChoices by rememberScope(state.typeChoices)
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(R.string.vellevik_edit_connector_power),
            style = TextStyles.bodyStyle().copy(color = ColorSchemeFactory.lazyColorScheme.current.gray.tone800)
        )
        // If the value is fractional, toInt drops the fraction, so 22.9 shows as "22 kW".
        Text(
            text = "${maxPowerFlow.toInt()} kW",
            style = TextStyles.bodyStyle().copy(color = ColorSchemeFactory.lazyColorScheme.current.gray.tone800)
        )
    }
    // The thumb position comes from powerSliderValue, not maxPowerFlow, so the label and the
    // slider are fed by separate flows. Changes are handed to PowerChangeHandler rather than
    // stored here.
    Slider(
        Modifier.padding(top = 16.dp),
        powerSliderValue.toInt(),
        96,
        activeColor = ColorSchemeFactory.lazyColorScheme.current.lightBlue.tone300,
        onValueChange = PowerChangeHandler(callbacks)
    )
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        // Equal weights split the row into three buttons of the same width, each with its own
        // handler on the same callbacks.
        CustomButton(Modifier.weight(1f), availableTypes, AvailableTypeHandler(callbacks))
        CustomButton(Modifier.weight(1f), plugTypes, PlugTypeHandler(callbacks))
        CustomButton(Modifier.weight(1f), typeChoices, TypeChoiceHandler(callbacks))
    }
}
