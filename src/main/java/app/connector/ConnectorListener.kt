package app.connector

/** Clicks of the connector identifier section: the location helper and a connector row. */
interface ConnectorListener {
    fun onIdentifierLocationHelperClick()
    fun onConnectorClick(id: Long)
}
