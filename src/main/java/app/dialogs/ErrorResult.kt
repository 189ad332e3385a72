/*
 * An AnalyticsEvent subclass that carries a Throwable in the property get.
 */
package app.dialogs

import app.analytics.AnalyticsEvent

class ErrorResult(
    val get: Throwable,
) : AnalyticsEvent()
