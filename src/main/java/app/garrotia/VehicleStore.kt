package app.garrotia

import analytics.AnalyticsEvent
import app.usecases.ServiceWithDispatcher

/**
 * Holds only its repository and the analytics base.
 */
class VehicleStore(val repository: ServiceWithDispatcher) : AnalyticsEvent(0)
