package app.dialogs

import app.analytics.AnalyticsEvent
import app.layout.LayoutConfig

/**
 * Analytics event that only carries a LayoutConfig for its receiver.
 */
class ConfigHolder(val config: LayoutConfig) : AnalyticsEvent()
