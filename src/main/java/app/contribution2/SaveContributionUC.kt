/*
 * Gives SaveContributionCoroutine the FilterStateStore it reads and updates.
 */
package app.contribution2

import app.cache.FilterStateStore
import analytics.AnalyticsEvent

class SaveContributionUC(
    val state: FilterStateStore
) : AnalyticsEvent(0)
