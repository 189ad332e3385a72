package app.analytics.events

import app.analytics.AnalyticsAction
import app.base.BaseComponent

/**
 * Event without parameters.
 */
class NoOpAction : BaseComponent(), AnalyticsAction
