package app.analytics2

import analytics.AnalyticsEvent

/**
 * Abstraction for analytics/tracking SDKs.
 *
 * Implementations:
 * - CrashlyticsTracker (Firebase)
 * - InsiderTracker (Insider SDK)
 * - DebugAnalyticsTracker (Timber debug logging)
 */
interface AnalyticsTracker {

  /** Enable or disable logging on tracking SDKs (Crashlytics, Insider, etc.) */
  fun setLogging(enable: Boolean)

  /** Set a user property on analytics SDKs */
  fun setUserProperty(property: AnalyticsEvent)

  /**
   * In the implementations shown, this returns a flag fixed at construction, independent of
   * logging calls.
   */
  fun isEnabled(): Boolean

  /**
   * Debug and Crashlytics trackers call this from setLogging. Insider does its setup in setLogging
   * instead.
   */
  fun applyLogging(enabled: Boolean)

  /**
   * Log a tracking event to the analytics backend.
   * Tracker implementations handle their own filtering (e.g. only ErrorProvider for Crashlytics).
   */
  fun logEvent(analytic: AnalyticsEvent)

  /**
   * Reset tracking state.
   * For example Insider: logs the current user out.
   */
  fun reset()

  /**
   * Stop tracking.
   */
  fun stop()

}
