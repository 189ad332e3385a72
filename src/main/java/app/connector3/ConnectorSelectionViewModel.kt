/*
 * Turns live connectors and their compatibility results into the list a connector-choice dialog
 * shows, and supplies the dialog's fixed title, body, illustration and flags. getConnectorItems
 * pairs the two inputs by position, drops repeats of the same type and power, and marks each pair
 * enabled or not. It then sorts the enabled items first. hasUnchecked builds the whole list again
 * and checks it for a disabled entry.
 */
package app.connector3

import androidx.compose.runtime.Composable
import app.connector.identifier.ConnectorUiViewModel
import app.connector.identifier.toConnectorUiViewModel
import app.charge.model.ConnectorCompatibilityModel
import app.dialogs.DialogComposeView
import app.result.toLocalizedString
import app.model.LiveConnectorModel
import com.norvirio.android.R
import text.FormatText
import text.PluralText
import text.Text

class ConnectorSelectionViewModel(
    private val liveConnectors: List<LiveConnectorModel>,
    private val connectorsCompatibility: List<ConnectorCompatibilityModel>,
) : DialogComposeView(), ConnectorSelectionState {

    override val title: Text
        get() =
            PluralText(
                R.plurals.vellevik_station_connector,
                1,
            )

    override val body: Text
        get() = FormatText(
            R.string.ask_which_connector_type,
            124,
            null,
            null,
            null,
        )

    override val countContent: @Composable() () -> Int
        get() = { R.drawable.design_illustration_feedback_connector }

    override val isSubmitting: Boolean
        get() = false

    override val isEditable: Boolean
        get() = true

    override fun hasUnchecked(): Boolean {
        return getConnectorItems().any { !it.isEnabled }
    }

    override fun getConnectorItems(): List<ConnectorUiViewModel> {
        // zip pairs the lists by position and stops at the shorter one, so 3 connectors and 2
        // compatibility entries give 2 pairs. Both inputs must therefore be in the same order.
        val connectorPairs = liveConnectors.zip(connectorsCompatibility)
        // A pair whose localized type plus formatted max power equals an earlier pair's is
        // dropped, so the first of two identical type and power connectors is the one kept.
        val deduplicatedPairs = connectorPairs
            .distinctBy { (connector, _) ->
                connector.type.code.toLocalizedString() + connector.formattedMaxPower
            }
            .toMap()

        // A pair is enabled only when the ids match, the price is computable and the vehicle fits,
        // so a misaligned pair shows as disabled. sortedWith is stable, so items keep their order
        // within the enabled and disabled groups.
        return deduplicatedPairs.map { (connector, compatibility) ->
            val isCompatible = connector.id == compatibility.connectorID &&
                    compatibility.isPriceComputable && compatibility.isVehicleCompatible

            connector.toConnectorUiViewModel(
                isEnabled = isCompatible,
                isInteractive = true,
                rightIcon = null
            )
        }.sortedWith(ConnectorPriorityComparator())
    }
}
