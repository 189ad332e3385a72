/*
 * Pairs a screen status with a request config and also exposes both under second names.
 */
package app.ui.components3

class ScreenState(
    val state: ScreenStatus,
    val config: HttpRequestBuilder2,
) {
    val connectionOut get() = state
    val chargingDetails get() = config
}
