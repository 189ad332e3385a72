/*
 * Sends error reports and user identity to Firebase Crashlytics. setLogging plants a Timber
 * ErrorLogTree once and then switches collection, setUserProperty maps identity and labeled values
 * to the user id and custom keys, and logEvent records only ErrorProvider events as exceptions;
 * the Crashlytics instance is fetched lazily on first use.
 */
package app.analytics2

import analytics.AnalyticsEvent
import app.analytics.ErrorLogTree
import app.analytics.ErrorProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import settings.IdentityEvent
import settings.LabeledValue
import timber.log.Timber

class CrashlyticsTracker(private val enabled: Boolean) : AnalyticsTracker {

  private val crashlyticsLazy: Lazy<FirebaseCrashlytics> = lazy { FirebaseCrashlytics.getInstance() }

  /**
   * Stays true after the first setLogging call, so later calls plant no second ErrorLogTree.
   */
  private var errorTreePlanted = false

  override fun setLogging(enabled: Boolean) {
    // An ErrorLogTree is planted on the first call, before collection is switched.
    if (!errorTreePlanted) {
      Timber.plant(ErrorLogTree())
      errorTreePlanted = true
    }
    applyLogging(enabled)
  }

  override fun setUserProperty(property: AnalyticsEvent) {
    when (property) {
      is IdentityEvent -> {
        crashlyticsLazy.value.setUserId(property.id.toString())
      }

      is LabeledValue -> {
        crashlyticsLazy.value.setCustomKey(property.label, property.value.toString())
      }
    }
  }

  /**
   * Reports the constructor flag; later setLogging or applyLogging calls do not change it.
   */
  override fun isEnabled(): Boolean {
    return enabled
  }

  override fun applyLogging(enabled: Boolean) {
    crashlyticsLazy.value.setCrashlyticsCollectionEnabled(enabled)
  }

  override fun logEvent(analytic: AnalyticsEvent) {
    if (analytic is ErrorProvider) {
      crashlyticsLazy.value.recordException(analytic.error)
    }
  }

  override fun reset() {
  }

  override fun stop() {
  }
}
