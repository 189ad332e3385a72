package app.data2

import analytics.AnalyticsEvent
import app.community.SuccessCheckinModel

/**
 * An AnalyticsEvent subtype that wraps a single SuccessCheckinModel payload.
 */
internal class WrapperModel(
    val payload: SuccessCheckinModel,
): AnalyticsEvent()
