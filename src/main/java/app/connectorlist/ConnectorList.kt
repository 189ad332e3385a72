/*
 * Draws a pool's connector groups as a lazy list read from ConnectorListState and sends taps to
 * ConnectorListListener. Both flows are collected as Compose state, so each new emission redraws
 * the list.
 */
package app.connectorlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.formatPower
import com.norvirio.android.R

/**
 * The pool's connector groups (type, current, power), one row per connector; a connector that can
 * start a remote charge sends its id, and the live-charging help link shows when it is offered.
 */
@Composable
fun ConnectorList(viewModel: ConnectorListState, listener: ConnectorListListener, padding: PaddingValues) {
    val groups = viewModel.items.collectAsState().value
    val liveVisible = viewModel.liveVisibilityStateFlow.collectAsState().value
    LazyColumn(contentPadding = padding) {
        // Each group is one lazy item holding its header and all its connector rows, so a group
        // scrolls in and out as a block.
        items(groups) { group ->
            Text("${group.connectorType.name} - ${group.electricCurrentType.name} - ${group.powerInKw.formatPower()} kW", Modifier.padding(16.dp))
            // A connector that cannot launch a charge keeps its row, but its click is disabled, so
            // sendChargeId never receives its id.
            group.connectors.forEach { connector ->
                Text(
                    "${connector.name} - ${connector.state.name}",
                    Modifier.fillMaxWidth().clickable(enabled = connector.canLaunchTelreFen) { listener.sendChargeId(connector.id) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
        // Placed after every group, so the help link is the last entry of the list.
        if (liveVisible) item {
            TextButton(onClick = listener::openWebView) { Text(stringResource(R.string.connector_live_charge_help)) }
        }
    }
}
