package feature.contribution

import analytics.AnalyticsEvent
import app.cache.FilterStateStore

/**
 * Holds a FilterStateStore as its data source and passes 0 to AnalyticsEvent.
 */
class ContributionStore constructor(val dataSource: FilterStateStore) : AnalyticsEvent(0)
