/*
 * Analytics event that carries a single contribution model.
 */
package pricing.location

import analytics.AnalyticsEvent
import app.model.ContributionModel

class ContributionPrice(
    val contribution: ContributionModel
) : AnalyticsEvent()
