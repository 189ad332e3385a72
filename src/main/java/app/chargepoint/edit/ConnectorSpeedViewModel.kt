/*
 * Backs the connector speed dialog: a single slider value in powerState, seeded from the
 * connector's power, decides which of three speed ranges is active. That range picks colour
 * providers for the normal, accelerated and fast items, and each item is exposed as a ButtonState
 * flow. maxPowerFlow turns the slider value back into a power. Three text flows pair their raw
 * strings with the shared errorMessages flag.
 */
package app.chargepoint.edit

import androidx.compose.runtime.Composable
import com.norvirio.android.R
import app.ui.components3.ButtonState
import app.ui.components3.LoginType as TextFieldState
import app.ui.components3.mapToModels
import androidx.lifecycle.viewModelScope
import app.core2.LinearScale
import app.dialogs.DialogComposeView
import app.drawing.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import math.roundTo
import app.model.ContributionConnectorModel
import androidx.compose.ui.graphics.Color

class ConnectorSpeedViewModel(connector: ContributionConnectorModel) :
    DialogComposeView(),
    VelleVikEditState {

    /**
     * Holds the connector being edited, starting as the constructor argument.
     */
    override val navigationEvents: MutableStateFlow<ContributionConnectorModel> = MutableStateFlow(connector)
    override val title: String
        get() = getPluralString(R.plurals.vellevik_station_connector, 1)

    /**
     * Holds a slider position, not a power: powerToValue places the connector's power on the value
     * scale, so 43 becomes 65. It is declared before every flow derived from it, because Kotlin
     * runs property initialisers top to bottom.
     */
    override val powerState: MutableStateFlow<Float> = MutableStateFlow(powerToValue(connector.power))

    /**
     * Range index 0, 1 or 2 from currentRangeForValue; each item state below compares against it.
     */
    val currentRange: StateFlow<Int> = powerState.mapState(viewModelScope, ::currentRangeForValue)

    /**
     * Only the item whose index equals the current range gets its first colour pair, and the
     * Boolean is false in every branch.
     */
    val normalSpeedItemState: StateFlow<Triple<@Composable () -> Color, @Composable () -> Color, Boolean>> =
        currentRange.mapState(viewModelScope) { range ->
            if (range == 0) {
                Triple(ContentTextColor, BackgroundColor, false)
            } else {
                Triple(PrimaryColor, SecondaryTextColor, false)
            }
        }

    /**
     * Same pattern for index 1, with its own pair of colour providers.
     */
    val acceleratedSpeedItemState: StateFlow<Triple<@Composable () -> Color, @Composable () -> Color, Boolean>> =
        currentRange.mapState(viewModelScope) { range ->
            if (range == 1) {
                Triple(SurfaceColor, LightSurfaceColor, false)
            } else {
                Triple(PrimaryTextColor, PrimaryIconColor, false)
            }
        }

    /**
     * Index 2, which also covers value 65 because of the early return in currentRangeForValue.
     */
    val fastSpeedItemState: StateFlow<Triple<@Composable () -> Color, @Composable () -> Color, Boolean>> =
        currentRange.mapState(viewModelScope) { range ->
            if (range == 2) {
                Triple(ElevatedTextColor, SurfaceColorProvider, false)
            } else {
                Triple(ContentColorProvider, TextStyleProvider, false)
            }
        }

    /**
     * The first provider becomes the button background and the second its content colour; the
     * Boolean is not passed on.
     */
    override val availableTypes: StateFlow<ButtonState> = normalSpeedItemState.mapState(viewModelScope) {
        ButtonState(
            text = ctx.getString(R.string.vellevik_connector_speed_normal),
            backgroundColor = it.first,
            contentColor = it.second,
        )
    }

    override val plugTypes: StateFlow<ButtonState> = acceleratedSpeedItemState.mapState(viewModelScope) {
        ButtonState(
            text = ctx.getString(R.string.vellevik_connector_speed_accelerated),
            backgroundColor = it.first,
            contentColor = it.second,
        )
    }

    override val typeChoices: StateFlow<ButtonState> = fastSpeedItemState.mapState(viewModelScope) {
        ButtonState(
            text = ctx.getString(R.string.vellevik_connector_speed_fast),
            backgroundColor = it.first,
            contentColor = it.second,
        )
    }

    /**
     * Starts true, while errorMessages starts false and is shared by all three text flows below.
     */
    override val snackbarEvents: MutableStateFlow<Boolean> = MutableStateFlow(true)
    override val selectedTypes: List<String> = listOf(
        ctx.getString(R.string.vellevik_edit_connector_state_true),
        ctx.getString(R.string.vellevik_edit_connector_state_false),
    )

    override val errorMessages: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Each text state is declared before the flow built from it, so mapToModels never receives an
     * uninitialised property.
     */
    val thirdTextState: MutableStateFlow<String> = MutableStateFlow("")
    override val voltageFlow: StateFlow<TextFieldState> = thirdTextState.mapToModels(viewModelScope, errorMessages)
    val secondTextState: MutableStateFlow<String> = MutableStateFlow("")
    override val intensityFlow: StateFlow<TextFieldState> = secondTextState.mapToModels(viewModelScope, errorMessages)
    val firstTextState: MutableStateFlow<String> = MutableStateFlow("")
    override val currentTypes: StateFlow<TextFieldState> = firstTextState.mapToModels(viewModelScope, errorMessages)

    /**
     * Recomputes power from the slider through valueToPower whenever powerState changes.
     */
    override val maxPowerFlow: StateFlow<Float> = powerState.mapState(viewModelScope, ::valueToPower)

    /**
     * Values below 33 give 0, values from 33 up to 66 give 1, and 66 or above gives 2. Value 65 is
     * checked first and returns 2, so 40 gives 1 but 65 gives 2.
     */
    private fun currentRangeForValue(value: Float): Int {
        if (value == 65f) return 2
        return when {
            value < 33f -> 0
            value < 66f -> 1
            else ->
                2
        }
    }

    // Inverse of valueToPower, over the same three linear ranges.
    fun powerToValue(power: Float): Float {
        // Sends 43 straight to 65, matching the 65-to-43 shortcut in valueToPower, so the two
        // functions pair up at that point.
        if (power == 43f) {
            return 65f.roundTo()
        }
        // The power picks the scale: up to 17 uses the first, above 17 up to 43 the second, and
        // anything higher the third; 10 uses the first.
        val scale = when {
            power <= 17f -> LinearScale(0f, 2f, 32f, 17f)

            power <= 43f -> LinearScale(33f, 18f, 65f, 43f)

            else -> LinearScale(66f, 50f, 96f, 350f)
        }

        return scale.interpolateReverse(power).roundTo()
    }

    fun valueToPower(newValue: Float): Float {
        if (newValue == 65f) {
            return 43f.roundTo()
        }
        // Uses the same buckets as currentRange, so the computed power and the highlighted button
        // come from the same range.
        val scale = when (currentRangeForValue(newValue)) {
            0 -> LinearScale(0f, 2f, 32f, 17f)

            1 -> LinearScale(33f, 18f, 65f, 43f)

            else -> LinearScale(66f, 50f, 96f, 350f)
        }

        return (scale interpolate newValue).roundTo()
    }
}
