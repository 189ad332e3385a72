/*
 * Identifies a websocket endpoint by URL and realm, with authentication required by default.
 */
package app.websocket

data class WebsocketSource(
    val url: String,
    val realm: String = "chargemap",
    val needAuthentication: Boolean = true
)
