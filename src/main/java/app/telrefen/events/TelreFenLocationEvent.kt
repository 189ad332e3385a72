/*
 * Analytics event carrying pool details and an optional live connector model.
 */
package app.telrefen.events

import analytics.AnalyticsEvent
import app.model.LiveConnectorModel
import app.model.PoolDetailsModel

class TelreFenLocationEvent(
    val point: PoolDetailsModel,
    val station: LiveConnectorModel?,
): AnalyticsEvent()
