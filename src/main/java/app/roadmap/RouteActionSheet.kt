/*
 * Draws a full-width elevated sheet with the route summary on top, a divider, and then two
 * equal-width action buttons for GPS hand-off and saving the route. The summary's size and drag
 * gestures go back to the RouteSheetListener through SheetHeightAdapter and SheetGestureAdapter.
 * Each button click is wrapped in its own adapter around that same listener. The sheet reads
 * nothing back except routeSheet.summary, so all state changes go through the listener.
 */
package app.roadmap

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.feedback.card.ActionButtonItem
import app.compose.image.ComposeImageResourceColored as ResourceImage
import app.route3.RouteSheetState
import app.routesheet.RouteSheetListener
import app.routesummary.RouteSummary
import app.theme.LocalAppTheme
import app.ui.components.ActionButton
import app.ui.components.dpToPx
import app.ui.components.onSheetGesture
import app.ui.components.pxToDp
import app.ui.insets.NavigationBarsSpacer
import com.norvirio.android.R

@Composable
fun RouteActionSheet(
    listener: RouteSheetListener,
    routeSheet: RouteSheetState,
) {
    // Both spacings are worked out once in pixels. The padding modifier and SheetHeightAdapter
    // then get the same amounts: 20 dp at density 2 becomes 40 px, which is padded back as 20 dp
    // above the summary and also reported to the adapter.
    val horizontalPadding = 20.dpToPx()
    val sectionSpacing = 8.dpToPx()

    // The very high zIndex draws the sheet above siblings in the same parent, so content that
    // overlaps it cannot cover the summary or buttons.
    Surface(
        modifier =
            Modifier
                .fillMaxWidth()
                .zIndex(999f),
        color = LocalAppTheme.current.surface.color,
        elevation = 2.dp,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth(),
        ) {
            // The summary reports its size together with the paddings around it
            RouteSummary(
                (
                    Modifier
                        .fillMaxWidth()
                        .padding(top = horizontalPadding.pxToDp(), bottom = sectionSpacing.pxToDp())).onGloballyPositioned(
                    SheetHeightAdapter(listener, horizontalPadding, sectionSpacing),
                ).onSheetGesture(SheetGestureAdapter(listener)),
                routeSheet.summary,
            )
            // The divider sits between the summary and the button row. It is outside the measured
            // summary, so its height is not part of what SheetHeightAdapter gets.
            Divider(color = LocalAppTheme.current.border.main)
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 16.dp),
            ) {
                // Both buttons use weight 1f, so the row's width is split evenly between them.
                // Each also has 8 dp of its own horizontal padding, added to the row's 8 dp.
                ActionButton(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp),
                    viewModel =
                        ActionButtonItem(
                            stringResource(R.string.generic_to_gps),
                            ResourceImage(R.drawable.design_ic_google_maps) { PrimaryTextColorProvider() },
                        ),
                    onClick = GpsClickAdapter(listener),
                )
                // The save button tints its icon with the secondary text colour, while the GPS
                // button uses the primary one.
                ActionButton(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(horizontal = 8.dp),
                    viewModel =
                        ActionButtonItem(
                            stringResource(R.string.generic_actions_save),
                            ResourceImage(R.drawable.design_ic_save_route) { SecondaryTextColorProvider() },
                        ),
                    onClick = SaveRouteClickAdapter(listener),
                )
            }
            // This is the last child of the column, so the buttons end above the navigation bar
            // area and not under it.
            NavigationBarsSpacer()
        }
    }
}
