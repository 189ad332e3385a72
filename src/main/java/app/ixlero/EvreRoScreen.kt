/*
 * Draws the station editor's location step as a scrolling column of outlined fields fed by the
 * view model's flows. Input goes out to the actions interface, not back into the flows. Typed
 * fields pass each change to an update action. The type and country fields are read-only and open
 * a picker on tap, and the coordinates are edited through a separate button. A progress bar shows
 * above the fields while the flow from getFormState holds true.
 */
package app.ixlero

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components3.PasswordFieldState
import com.norvirio.android.R
import kotlinx.coroutines.flow.StateFlow

/** What the location step's fields report. */
interface EvreRoActions {
    fun updateName(value: String)
    fun pickLocationType()
    fun updateStreetNumber(value: String)
    fun updateStreet(value: String)
    fun updatePostalCode(value: String)
    fun updateCity(value: String)
    fun pickCountry()
    fun editCoordinates()
}

/**
 * The location step of the station editor: the pool's name and type of place, its address, and the button
 * that moves it on the map. A bar shows while the position is looked up.
 */
@Composable
fun EvreRoScreen(actions: EvreRoActions, viewModel: EvreRoViewModel) {
    // The Boolean from getFormState is read here only as the loading flag behind the progress bar.
    val loading by viewModel.getFormState().collectAsState()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(bottom = 48.dp)) {
        if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        // Each field gets a test tag so that UI tests can find it; the label comes from string
        // resources.
        LocationField(viewModel.nameFlow(), stringResource(R.string.vellevik_pool_name), "vellevik-name", actions::updateName)
        // This field gets onClick instead of onValueChange, which makes it read-only and disabled,
        // so a tap that opens the type picker is its only input.
        LocationField(viewModel.typeFlow(), stringResource(R.string.vellevik_location_type), "vellevik-type", onClick = actions::pickLocationType)
        LocationField(viewModel.streetNumberFlow(), stringResource(R.string.vellevik_street_number), "vellevik-number", actions::updateStreetNumber)
        LocationField(viewModel.streetFlow(), stringResource(R.string.vellevik_street), "vellevik-street", actions::updateStreet)
        LocationField(viewModel.postalCodeFlow(), stringResource(R.string.vellevik_postal_code), "vellevik-zip", actions::updatePostalCode)
        LocationField(viewModel.cityFlow(), stringResource(R.string.vellevik_city), "vellevik-city", actions::updateCity)
        LocationField(viewModel.countryFlow(), stringResource(R.string.vellevik_country), "vellevik-country", onClick = actions::pickCountry)
        TextButton(onClick = actions::editCoordinates, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).testTag("vellevik-coordinates")) {
            Text(stringResource(R.string.generic_location))
        }
    }
}

/** One field of the location step: typed in when [onValueChange] is given, else chosen by a tap. */
@Composable
private fun LocationField(
    field: StateFlow<PasswordFieldState>,
    label: String,
    tag: String,
    onValueChange: ((String) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // The field redraws whenever its flow emits; isValid() returning false shows the field in its
    // error style.
    val state by field.collectAsState()
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 12.dp).testTag(tag)
    // Only typed fields are enabled. A disabled field takes no input itself, which leaves the tap
    // to the clickable modifier. The text shown always comes from the flow, so a typed character
    // appears only after the action has updated that flow; with no callback, the edit is dropped.
    OutlinedTextField(
        value = state.text,
        onValueChange = { onValueChange?.invoke(it) },
        modifier = onClick?.let { modifier.clickable(onClick = it) } ?: modifier,
        label = { Text(label) },
        readOnly = onValueChange == null,
        enabled = onValueChange != null,
        isError = !state.isValid(),
        singleLine = true,
    )
}
