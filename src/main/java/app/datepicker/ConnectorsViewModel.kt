/*
 * Supplies the connectors page with a status flow that gates its content and the connector models
 * it shows as cards.
 */
package app.datepicker

import app.comments.CommentPageModel
import app.connector.identifier.ConnectorUiViewModel
import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow

internal interface ConnectorsViewModel : CommentPageModel {
    val stateFlow: StateFlow<ListEntry>
    val connectors: List<ConnectorUiViewModel>
}
