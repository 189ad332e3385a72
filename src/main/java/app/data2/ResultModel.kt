package app.data2

import analytics.AnalyticsEvent

/**
 * An AnalyticsEvent subtype that carries no data of its own.
 */
internal class ResultModel: AnalyticsEvent()
