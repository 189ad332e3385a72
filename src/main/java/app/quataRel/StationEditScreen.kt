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
import app.pool.edit.UIEditStation
import com.norvirio.android.R

/**
 * The stations step of the station editor: for each station of the pool its connectors, its car and
 * motorcycle spaces (each a stepper), and a button that removes the station.
 */
object StationEditScreen {
    @Composable
    fun Content(actions: QuataRelListener, viewModel: StationEditState) {
        val stations by viewModel.stations.collectAsState()
        Column(Modifier.verticalScroll(rememberScrollState()).padding(bottom = 48.dp)) {
            stations.forEachIndexed { index, station -> StationCard(index, station, actions) }
        }
    }

    @Composable
    private fun StationCard(index: Int, station: UIEditStation, actions: QuataRelListener) {
        val connectors by station.connectors.collectAsState()
        val cars by station.carParking.collectAsState()
        val motorcycles by station.motorcycleParking.collectAsState()
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(pluralStringResource(R.plurals.vellevik_station_section_title, 1) + " ${index + 1}")
            Text(pluralStringResource(R.plurals.vellevik_station_connector, connectors.size, connectors.size))
            connectors.forEach { Text("${it.type.name} ${it.power} kW", Modifier.padding(start = 8.dp, top = 4.dp)) }
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.vellevik_car_parking), Modifier.weight(1f))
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
