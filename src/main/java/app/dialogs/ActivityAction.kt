/*
 * Event wrapper carrying a lambda that BaseActivity.observeEvents runs on the current activity.
 */
package app.dialogs

import app.analytics.AnalyticsEvent

class ActivityAction(val action: (BaseActivity) -> Unit) : AnalyticsEvent()
