/*
 * Page model that supplies the connector items to display and reports whether any of them is
 * disabled.
 */
package app.connector3

import app.comments.CommentPageModel
import app.connector.identifier.ConnectorUiViewModel

interface ConnectorSelectionState : CommentPageModel{
    fun getConnectorItems(): List<ConnectorUiViewModel>
    fun hasUnchecked(): Boolean
}
