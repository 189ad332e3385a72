/*
 * Callbacks for the connector list; the index passed is a position in the sorted, deduplicated
 * item list.
 */
package app.connector3

import app.comments.CommentListener

interface ConnectorSelectionListener : CommentListener {

    fun onConnectorSelected(position: Int)
}
