/*
 * Builds a charge options panel in Compose: a header slider stacked above a scrollable list of
 * grouped action rows, with an optional pass card at the top of the list. ChargeOptionsScreen
 * hands every parameter to the private sheet, which wires the callbacks. Header taps and chip taps
 * go through ChargingSlider and ChargeSheetCallbacks, each row reports its ActionType, and the
 * card reports onCardClicked. The sheet measures the slider and the list separately and passes
 * their sum to onHeightMeasured once both are positive.
 */
package app.selralin

import actionitem.ActionItemRenderer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import card.SectionCard
import chargeheader.ChargingHeader
import com.norvirio.android.R
import app.route.planner.RoutePlannerViewModel as ControllerListener
import controller.HeaderStyle
import designsystem.AppImage
import designsystem.onClick
import designsystem.onMeasured
import image.ResourceImage
import listitem.ListItemState
import app.route3.ActionItem
import app.route3.ItemActionsModel as ChargeOptionsViewModel
import app.route3.StationItem as ChargingStationStep
import theme.LocalTheme
import tokens.appFontFamily
import tokens.bodyFontSize
import tokens.bottomSpacing

/**
 * Draws the header on a raised surface and reports its measured height through onHeightMeasured.
 * Header chip selections reach onChipClicked, and a header state change reaches onClick, by way of
 * ChargeSheetCallbacks.
 */
@Composable
fun ChargingSlider(
    height: Float,
    onClick: () -> Unit,
    onHeaderMeasured: (Float) -> Unit,
    onHeightMeasured: (Float) -> Unit,
    onChipClicked: (ChargingStationStep, Long?) -> Unit,
    model: ChargeOptionsViewModel
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(999f)
            .onMeasured { onHeightMeasured(it.height) },
        color = LocalTheme.current.colorsV2.surface.decorative,
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = height.dp)
                .onClick(onClick = onClick)
        ) {
            ChargingHeader(
                style = HeaderStyle.SURFACE,
                state = model.header,
                onHeaderMeasured = { onHeaderMeasured(it) },
                listener = ChargeSheetCallbacks(onChipClicked, onClick)
            )
        }
    }
}

/**
 * A full-width card with the logo and a label. The whole card is the click target.
 */
@Composable
fun ChargingIconButton(
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .onClick(onClick = onClick),
        backgroundColor = LocalTheme.current.colors.cardBackground,
        elevation = 0.dp
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppImage(
                modifier = Modifier
                    .height(50.dp)
                    .offset(x = (-10).dp)
                    .shadow(6.dp),
                image = ResourceImage(R.drawable.ic_logo_cme_selected),
                contentDescription = ""
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp, vertical = 12.dp),
                text = "${stringResource(R.string.order_chargemap_pass_for_charging)} →",
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = bodyFontSize, fontWeight = FontWeight.Normal, fontFamily = appFontFamily)
                    .copy(color = LocalTheme.current.colors.cardContent)
            )
        }
    }
}

/**
 * Stacks ChargingSlider and the action list in a top-aligned column and combines their two
 * measured heights into a single report.
 */
@Composable
private fun ChargeOptionsSheet(
    controllerListener: ControllerListener,
    listMaxHeight: Float,
    onHeaderClicked: () -> Unit,
    onHeaderMeasured: (Float) -> Unit,
    onHeightMeasured: (Float) -> Unit,
    onActionClicked: (ActionItem.ActionType) -> Unit,
    onCardClicked: () -> Unit,
    onChipClicked: (ChargingStationStep, Long?) -> Unit,
    viewModel: ChargeOptionsViewModel
) {
    // The total height is only reported once both the slider and the list below it have been measured.
    var currentHeightPx by remember { mutableStateOf(0f) }
    // The slider height is remembered across recompositions. snackHeight is a plain local: it is reset
    // to 0 on every recomposition and never triggers one, so it only lives between callbacks of the same composition.
    var snackHeight = 0f

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Stores the slider height and reports the sum only when the list height is already known.
        // For example, slider 120 and list 400 report 520. The explicit Unit gives the lambda the
        // (Float) -> Unit type that onHeightMeasured expects.
        val onPositionChanged = { it: Float ->
            currentHeightPx = it
            if (currentHeightPx > 0.0f && snackHeight > 0.0f) {
                onHeightMeasured(currentHeightPx + snackHeight)
            }
            Unit
        }

        ChargingSlider(
            height = listMaxHeight,
            onClick = onHeaderClicked,
            onHeaderMeasured = onHeaderMeasured,
            onHeightMeasured = onPositionChanged,
            onChipClicked = onChipClicked,
            model = viewModel
        )

        // Uses the same background colour as the slider surface so the two read as one panel. The
        // list scrolls on its own when its content is taller than the space it has.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalTheme.current.colorsV2.surface.decorative)
                .verticalScroll(rememberScrollState())
                .onMeasured {
                    // Mirrors onPositionChanged: whichever of the two measurements arrives second
                    // triggers the combined report, and a zero height on either side suppresses
                    // it.
                    snackHeight = it.height
                    if (snackHeight > 0.0f && currentHeightPx > 0.0f) {
                        onHeightMeasured(currentHeightPx + snackHeight)
                    }
                }
        ) {
            // The pass card appears only when the model flags it as available. Otherwise the first
            // group starts at the top of the list.
            if (viewModel.isSelraLinAvailable) ChargingIconButton(onClick = onCardClicked)

            // Each group gets its own padded SectionCard, so groups are visually separated while
            // the rows inside a group are not.
            viewModel.actionGroups.forEach { items ->
                SectionCard(modifier = Modifier.padding(16.dp)) {
                    Column {
                        // Every row except the last in its group shows a separator. With 3 items,
                        // indices 0 and 1 are separated and index 2 is not.
                        items.forEachIndexed { index, item ->
                            ActionItemRenderer(
                                modifier = Modifier.onClick(onClick = { onActionClicked(item.type) }),
                                state = ListItemState(
                                    title = stringResource(item.labelRes),
                                    titleStyle = { SpanStyle(color = item.tintFactory()) },
                                    separated = index != items.lastIndex,
                                    icons = listOf(item.icon)
                                )
                            )
                        }
                    }
                }
            }

            // The bottom padding is bottomSpacing() plus 32dp, so the last card can scroll clear
            // of the bottom edge.
            Spacer(modifier = Modifier.height(bottomSpacing() + 48.dp - 16.dp))
        }
    }
}

/**
 * The public entry point. It forwards each argument unchanged to ChargeOptionsSheet.
 */
@Composable
fun ChargeOptionsScreen(
    controllerListener: ControllerListener,
    listMaxHeight: Float,
    onHeaderClicked: () -> Unit,
    onHeaderMeasured: (Float) -> Unit,
    onHeightMeasured: (Float) -> Unit,
    onActionClicked: (ActionItem.ActionType) -> Unit,
    onCardClicked: () -> Unit,
    onChipClicked: (ChargingStationStep, Long?) -> Unit,
    viewModel: ChargeOptionsViewModel
) {
    ChargeOptionsSheet(
        controllerListener = controllerListener,
        listMaxHeight = listMaxHeight,
        onHeaderClicked = onHeaderClicked,
        onHeaderMeasured = onHeaderMeasured,
        onHeightMeasured = onHeightMeasured,
        onActionClicked = onActionClicked,
        onCardClicked = onCardClicked,
        onChipClicked = onChipClicked,
        viewModel = viewModel,
    )
}
