package feature.contribution

import a50.AnalyticsEvent
import app.cache.FilterStateStore

/**
 * Exposes the filter state store as the contribution data source.
 */
class ContributionStore constructor(val dataSource: FilterStateStore) : AnalyticsEvent(0)
