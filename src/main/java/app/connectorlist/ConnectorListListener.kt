package app.connectorlist

/** Taps in the connector list: a connector to charge on, or the live-charging help page. */
interface ConnectorListListener {
    fun sendChargeId(chargeId: Long)
    fun openWebView()
}
