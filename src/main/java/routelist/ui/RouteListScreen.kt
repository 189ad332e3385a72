/*
 * Draws one route entry as a tappable column. The column holds a header row with the formatted
 * creation date and an overflow menu, then one button per step, a wrapping row of chips, a divider
 * and the route details. The caller owns the menu's open flag as a MutableState: the icon sets it
 * to true, dismissal sets it to false, and the menu items get the same state object.
 */
package routelist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.DateFormats
import com.google.accompanist.flowlayout.FlowRow as WrapRow
import app.planner.DisplayType
import app.roadmap.RouteEntryHost
import app.route3.RouteItemUi
import app.theme.LocalAppTheme
import app.time.toLocalDateTime
import chart.bar.RouteDetails
import app.ui.clickableRipple
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun RouteListScreen(
    onRefresh: () -> Unit,
    state: RouteItemUi,
    isExpanded: MutableState<Boolean>,
    onCreateRoute: () -> Unit,
    onDeleteRoute: () -> Unit
) {
    // The refresh callback is attached to the whole entry rather than to a dedicated control, with
    // 8 dp of padding below the content.
    Column(
        modifier = Modifier
            .clickableRipple(onClick = onRefresh)
            .padding(bottom = 8.dp)
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The raw timestamp is turned into a local date-time and then formatted with the
            // shared DateFormats date formatter.
            val createdAt = toLocalDateTime(state.createdAt)
            Text(
                text = DateFormats.get().dateFormatter().format(createdAt),
                style = LocalAppTheme.current.typography.bodyMedium.merge(
                    TextStyle(
                        fontSize = TextSizes.textSize15,
                        fontWeight = FontWeight.Normal,
                        fontFamily = Typography.fontFamily
                    )
                )
            )

            // Overflow menu anchored at the end of the header row
            Box {
                // remember keeps this lambda for the life of the composition, so it captures the
                // isExpanded instance that was passed at first composition.
                IconButton(onClick = remember { { isExpanded.value = true } }) {
                    // The header icon is given the current open flag, so it recomposes whenever
                    // the menu opens or closes.
                    ExpandableHeader(isExpanded = isExpanded.value)
                }
                // The menu is aligned to the top end of the Box, which sits at the end of the
                // header row.
                DropdownMenu(
                    expanded = isExpanded.value,
                    onDismissRequest = remember { { isExpanded.value = false } },
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    // The menu items get the shared flag, so they can read or reset the menu's
                    // open state.
                    RouteMenuItems(
                        onCreateRoute = onCreateRoute,
                        onDeleteRoute = onDeleteRoute,
                        isExpanded = isExpanded
                    )
                }
            }
        }

        // Each step becomes one button-style entry, in list order, and an empty list draws nothing
        // here. A new RouteListener is created for each entry on every recomposition.
        state.steps.forEach { entry ->
            RouteEntryHost(
                displayType = DisplayType.BUTTON,
                viewModel = entry,
                listener = RouteListener()
            )
        }

        // Chips wrap onto new lines, with 8 dp between chips and 8 dp between lines.
        WrapRow(
            modifier = Modifier.padding(16.dp),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp
        ) {
            RouteChips(state = state)
        }
        Divider(modifier = Modifier.padding(horizontal = 8.dp))
        // The details view model comes straight from state.details and is drawn 4 dp below the
        // divider.
        RouteDetails(Modifier.padding(top = 4.dp), viewmodel = state.details)
    }
}
