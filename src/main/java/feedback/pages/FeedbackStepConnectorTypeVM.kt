/*
 * Builds the connector-type question of the feedback wizard from the connectors of every station
 * in the submitted feedback. sortedConnectors flattens and orders those connectors, then
 * connectors and connectorTypes both reduce them to one per pricing and power pair, the former as
 * display items. Entering the step wipes the connector already stored in the shared pool state.
 */
package feedback.pages

import androidx.compose.runtime.Composable
import com.norvirio.android.R
import app.connector.identifier.ConnectorUiViewModel
import app.connector.identifier.toConnectorUiViewModel
import app.dialogs.DialogComposeView
import feedback4.FeedbackViewModel
import app.community.CommunityBaseModel
import app.feedback.mapping.FeedbackMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.model.ChargerModel
import app.datepicker.ConnectorsViewModel
import app.ui.ComposeStatusSuccess
import app.ui.ListEntry
import text.FormatText
import text.Text

internal class FeedbackStepConnectorTypeVM(
    private val feedbackVM: FeedbackViewModel,
) : DialogComposeView(), ConnectorsViewModel, FeedbackStep {
    override val isEditable: Boolean = true

    /**
     * Chosen once at construction, so a later change to hasValidPool does not update the title.
     */
    override val title: Text = FormatText(
        if (feedbackVM.hasValidPool)
            R.string.evaluate_the_pool
        else
            R.string.register_recharge
    )

    override val countContent: @Composable () -> Int = { R.drawable.design_illustration_feedback_connector }

    override val body: Text = FormatText(R.string.ask_which_connector_type)

    /**
     * Nothing here emits any other value, so the list always shows as loaded.
     */
    override val stateFlow: StateFlow<ListEntry> = MutableStateFlow(
        value = ComposeStatusSuccess
    )

    override val isSubmitting: Boolean
        get() = true

    override fun onEnter() {
        feedbackVM.poolState.let {
            // The cast throws ClassCastException if the mapper returns anything that is not a
            // CommunityBaseModel.
            it.value = FeedbackMapper.copyFeedback(it.value, connector = null) as CommunityBaseModel
        }
    }

    override val connectors: List<ConnectorUiViewModel>
        get() = sortedConnectors
            // one entry per connector type and power
            .distinctBy {
                // The dedup key joins the type with the power; two connectors share an entry only
                // when both match. The first one in sorted order is kept.
                "${it.pricing}/${it.power}"
            }
            .map {
                // Items are shown enabled but not clickable, with no trailing icon.
                it.toConnectorUiViewModel(
                    isEnabled = true,
                    isInteractive = false,
                    rightIcon = null
                )
            }

    /**
     * Uses the same source and key as connectors, so both lists have the same size and order and
     * match index by index.
     */
    val connectorTypes: List<ChargerModel>
        get() = sortedConnectors.distinctBy { "${it.pricing}/${it.power}" }

    val sortedConnectors: List<ChargerModel>
        get() {
            // A null submittedFeedback yields an empty list, so both derived lists are empty too.
            val stations = feedbackVM.submittedFeedback?.stations.orEmpty()
            // The sort below is stable, so ties keep this station order; connectors whose pricing
            // is null sort last.
            val connectors = stations.map { it.connectors }
            // Types are sorted by name in descending order, so "B" comes before "A".
            return connectors.flatten().sortedWith(
                compareByDescending { it.pricing?.name }
            )
        }
}
