/*
 * Logs to Timber's debug tree while enabled, and ignores events and user properties.
 */
package app.analytics2

import analytics.AnalyticsEvent
import timber.log.Timber

class DebugAnalyticsTracker : AnalyticsTracker {

  private val enabled: Boolean = true

  private val treeLazy = lazy { Timber.DebugTree() }
  override fun setLogging(enabled: Boolean) {
    applyLogging(enabled)
  }

  override fun setUserProperty(property: AnalyticsEvent) {
  }

  override fun isEnabled(): Boolean {
    return enabled
  }

  /**
   * The same lazily made DebugTree is both planted and uprooted, since uproot must be given the
   * instance that was planted.
   */
  override fun applyLogging(enabled: Boolean) {
    if (enabled) {
      Timber.plant(treeLazy.value)
    } else if (!enabled) {
      Timber.uproot(treeLazy.value)
    }
  }

  override fun logEvent(analytic: AnalyticsEvent) {
  }

  override fun reset() {
  }

  override fun stop() {
  }
}
