/*
 * Renders the advanced-information part of the edit form as a column: a grey description, a picker
 * bound to the current types, and numeric pickers for intensity and voltage. Values are read from
 * VelleVikEditState, and each user change goes back to VelleVikEditCallbacks through a handler
 * object, so the section keeps no state of its own.
 */
package app.chargepoint.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.theme.lazyColorScheme
import app.ui.field.FieldFocus as FieldFormatter
import app.ui.field.FieldType
import app.ui.field.Picker
import app.ui.field.PickerWithViewModel
import app.ui.rememberScope
import app.ui.pluralString
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun AdvancedInfoSection(
    state: VelleVikEditState,
    callbacks: VelleVikEditCallbacks,
    intensityFormatter: FieldFormatter,
    voltageFormatter: FieldFormatter
) {
    Column(modifier = Modifier) {
        Text(
            text = stringResource(R.string.vellevik_advanced_information_desc),
            modifier = Modifier.padding(16.dp),
            style = TextStyle(
                color = lazyColorScheme.current.gray.textColor,
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.interFamily
            )
        )

        // The label asks for the plural form for a quantity of one, so it shows the same wording
        // however many current types are selected.
        PickerWithViewModel(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            viewModel = state.currentTypes,
            label = pluralString(R.plurals.vellevik_current_types_title, 1),
            onClick = CurrentChangeHandler(callbacks)
        )

        // The shown value comes from intensityFlow through rememberScope, and edits go to
        // IntensityChangeHandler built from the callbacks, so the field shows a change only once
        // the flow emits it.
        Picker(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            value = rememberScope(state.intensityFlow).value,
            type = FieldType.Number,
            label = stringResource(R.string.vellevik_edit_connector_intensity),
            continuation = intensityFormatter,
            enabled = true,
            onValueChange = IntensityChangeHandler(callbacks)
        )

        // Same pattern as the intensity picker, but with voltageFlow, voltageFormatter and
        // VoltageChangeHandler.
        Picker(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            value = rememberScope(state.voltageFlow).value,
            type = FieldType.Number,
            label = stringResource(R.string.vellevik_edit_connector_voltage),
            continuation = voltageFormatter,
            enabled = true,
            onValueChange = VoltageChangeHandler(callbacks)
        )
    }
}
