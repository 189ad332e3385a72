/*
 * Draws the stations step of the station editor from the state's station list, one card per
 * station in a scrolling column. Each card collects its station's flows, builds the charge section
 * from them and reports every row action to the listener together with the station's position in
 * the list.
 */
package app.quataRel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.planner.QuantityStepper
import app.pool.edit.UIEditConnector
import app.pool.edit.UIEditStation
import app.ui.UIInterceptBox
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import cytatra.PoolStation.AuthType
import com.norvirio.android.R

/**
 * The stations step of the station editor: for each station of the pool its charge section (the first
 * commit's [StationAuthSectionContent]: free or paid, authentication and its methods, out of service, the
 * connectors' cards), its car and motorcycle spaces (each a stepper), and a button that removes the station.
 */
object StationEditScreen {
    @Composable
    fun Content(actions: QuataRelListener, viewModel: StationEditState) {
        val stations by viewModel.stations.collectAsState()
        Column(Modifier.verticalScroll(rememberScrollState()).padding(bottom = 48.dp)) {
            // The list index is the station number that each of the card's actions carries.
            stations.forEachIndexed { index, station -> StationCard(index, station, actions) }
        }
    }

    @Composable
    private fun StationCard(index: Int, station: UIEditStation, actions: QuataRelListener) {
        val connectors by station.connectors.collectAsState()
        val cars by station.carParking.collectAsState()
        val motorcycles by station.motorcycleParking.collectAsState()
        val isFree by station.isFree.collectAsState()
        val needsAuthentication by station.needAuthMethod.collectAsState()
        val methods by station.authMethods.collectAsState()
        // The section is rebuilt from the collected values on each recomposition: free maps to
        // AuthType.Free, otherwise Paid; connector ids are their positions as text, 0, 1 and so
        // on, remembered until the connectors list changes; the out of service flag is true only
        // when there are connectors and none is usable, so an empty list gives false.
        val section = StationAuthSectionContent(mutableStateOf(if (isFree) AuthType.Free else AuthType.Paid), actions, index,
            mutableStateOf(needsAuthentication), mutableStateOf(methods), mutableStateOf(remember(connectors) { connectors.mapIndexed { i, c -> UIEditConnector("$i", c) } }),
            mutableStateOf(connectors.isNotEmpty() && connectors.none { it.isUsable }))
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // The title is the singular station label plus a one-based number, so index 0 shows 1.
            Text(pluralStringResource(R.plurals.vellevik_station_section_title, 1) + " ${index + 1}")
            UIInterceptBox(Modifier.fillMaxWidth()) { section(this, it) }
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.vellevik_car_parking), Modifier.weight(1f))
                // Test tags carry the station index, so each station's steppers can be found on
                // their own; cars and motorcycles use different action wrappers around the same
                // listener.
                QuantityStepper(Modifier.testTag("vellevik-cars-$index"), StationRowActions2(index, actions), cars.toString())
            }
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.vellevik_motorcycle_parking), Modifier.weight(1f))
                QuantityStepper(Modifier.testTag("vellevik-motorcycles-$index"), ConnectorRowActions(index, actions), motorcycles.toString())
            }
            TextButton(onClick = IndexedRemoveClick(index, actions)) { Text(stringResource(R.string.generic_delete)) }
            Divider()
        }
    }
}
