package app.data2

import analytics.AnalyticsEvent

/**
 * An AnalyticsEvent subtype with no payload, kept apart from ResultModel.
 */
internal class EmptyModel: AnalyticsEvent()
