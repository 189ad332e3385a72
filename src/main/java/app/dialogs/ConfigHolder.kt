package app.dialogs

import app.analytics.AnalyticsEvent
import app.layout.SnackbarMessage

/**
 * Analytics event that only carries a SnackbarMessage for its receiver.
 */
class ConfigHolder(val config: SnackbarMessage) : AnalyticsEvent()
