/*
 * Shows a titled card of connector choices laid out three per row. The card starts collapsed to
 * the first six items and can expand to the full list. The list comes from ConnectorsViewModel,
 * and clicks are passed up to the caller as list indices instead of changing selection here. The
 * only local state is the expanded flag: the toggle button flips it, and it drives both the grid's
 * items and the button's label.
 */
package app.valroria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feedback.card.TertiaryButton
import app.theme.lazyColorScheme
import app.ui.SelectableGridItem
import app.ui.WeightedGrid
import app.ui.pluralString
import app.ui.rememberScope
import app.ui.components3.ButtonState
import app.compose.surface.contentSurface as ContentCard
import app.ui2.Fonts
import app.ui2.TextSizes
import com.norvirio.android.R

/**
 * The index handed to onConnectorClick is the item's position in the shown list. Because the
 * collapsed view keeps a prefix via take(6), that index is also the position in the full
 * connectors list.
 */
@Composable
internal fun ConnectorFilter(viewModel: ConnectorsViewModel, onConnectorClick: (Int) -> Unit) {
    val connectors by viewModel.connectors.rememberScope()
    // Held with remember, so the flag survives recomposition but resets to collapsed when the
    // composable leaves the composition.
    var isExpanded by remember { mutableStateOf(false) }

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = pluralString(R.plurals.vellevik_station_connector, 999).uppercase(),
            style = lazyColorScheme.current.typography.label.merge(
                TextStyle(
                    fontSize = TextSizes.rulerTitle,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Fonts.titleFamily
                )
            ),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 36.dp, bottom = 0.dp)
        )
        ContentCard(modifier = Modifier.padding(16.dp)) {
            Column {
                // When collapsed, six items over three columns fill two rows, and a list of four
                // shows all four either way.
                WeightedGrid(
                    modifier = Modifier.fillMaxWidth(),
                    items = if (isExpanded) connectors else connectors.take(6),
                    columns = 3,
                    item = { index, connector ->
                        SelectableGridItem(item = connector, onCheckedChange = { onConnectorClick(index) })
                    }
                )
                TertiaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = ButtonState(
                        text = if (isExpanded) {
                            stringResource(id = R.string.vellevik_filter_connectors_collapse)
                        } else {
                            // Only the connectors hidden while collapsed are counted
                            val hiddenConnectors = connectors.drop(6)
                            // A null isSelected counts as unselected. For example, ten connectors
                            // with positions 7 and 9 selected give a count of 2.
                            when (val selectedConnectorsSize = hiddenConnectors.count { it.isSelected == true }) {
                                0 -> {
                                    stringResource(id = R.string.vellevik_filter_connectors_expand)
                                }
                                else -> {
                                    // With a count of 2, the label is the expand text, then a
                                    // space, then the plural string formatted with "2".
                                    stringResource(id = R.string.vellevik_filter_connectors_expand) + " " + pluralString(
                                        R.plurals.vellevik_filter_connectors_number,
                                        selectedConnectorsSize,
                                        arrayOf(selectedConnectorsSize.toString())
                                    )
                                }
                            }
                        },
                        icon = ConnectorFilterDefaults.ToggleIcon,
                    ),
                    onClick = { isExpanded = !isExpanded },
                )
            }
        }
    }
}
