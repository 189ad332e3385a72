/*
 * Analytics event that carries the RechargeModel it concerns.
 */
package recharge

import app.analytics.AnalyticsEvent
import app.model.RechargeModel

class RechargeMeanItem(
    val rechargeMean: RechargeModel
) : AnalyticsEvent()
