/*
 * Analytics event carrying an optional connector image, possibly null.
 */
package app.ui.state

import app.analytics.AnalyticsEvent
import state.CancellationState as ConnectorImage

internal class ConnectorViewState(connector: ConnectorImage?) : AnalyticsEvent() {
    val  connector: ConnectorImage? = connector
}
