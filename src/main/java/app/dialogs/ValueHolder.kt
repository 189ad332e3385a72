/*
 * Analytics event that carries a single value of any type.
 */
package app.dialogs

import app.analytics.AnalyticsEvent

class ValueHolder<T>(val value: T) : AnalyticsEvent()
