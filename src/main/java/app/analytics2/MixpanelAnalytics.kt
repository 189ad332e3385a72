package app.analytics2

import android.util.Log
import app.analytics.events.UserIdEvent
import settings.IdentityEvent
import settings.PropertyEvent
import app.core2.BuildType
import app.core2.AppGlobals
import app.drawing.JsonUtils
import analytics.AnalyticsEvent
import appstate.AppHolder
import com.mixpanel.android.mpmetrics.MixpanelAPI
import tracking.TrackedEvent
import org.json.JSONObject

/**
 * Wraps a lazily created client; the enabled flag is only reported by isEnabled and never gates
 * tracking here.
 */
class MixpanelAnalytics(private val enabled: Boolean, private val token: String?) :
    AnalyticsTracker {

    private val mixpanelLazy: Lazy<MixpanelAPI?> = lazy {
        // The shared instance for this token; null when the token is null or Mixpanel refused to
        // create one (no INTERNET permission), and the mixpanel getter then throws.
        token?.let { MixpanelAPI.getInstance(AppGlobals.getApplication(), it, true) }
    }

    override fun setLogging(enable: Boolean) {
        applyLogging(enable)
    }

    override fun setUserProperty(property: AnalyticsEvent) {
        when (property) {
            is IdentityEvent -> {
                // Clears the previous identity before identifying, then sends what is queued.
                mixpanel.reset()
                mixpanel.identify(property.id.toString(), true)
                mixpanel.flush()
            }
            is PropertyEvent -> {
                if (property.isEnabled) {
                    // Enabled properties go to every event as super properties; the others are set
                    // on the user profile.
                    mixpanel.registerSuperProperties(JSONObject().put(property.title, property.value))
                } else {
                    mixpanel.people.set(JSONObject().put(property.title, property.value))
                }
            }
        }
    }

    override fun applyLogging(enable: Boolean) {
        when {
            enable -> {
                mixpanel.optInTracking()
            }
            !enable -> {
                // Flushes first so queued events go out before opting out.
                mixpanel.flush()
                mixpanel.optOutTracking()
            }
        }
    }

    override fun logEvent(analytic: AnalyticsEvent) {
        when (analytic) {
            is UserIdEvent -> {
                mixpanel.alias(analytic.userId, null)
                // Flushes right after the alias so it is sent before later events.
                mixpanel.flush()
            }
            else -> if (analytic is TrackedEvent) {
                // Underscores in string values become spaces, e.g. "home_tab" becomes "home tab";
                // keys and non-string values are kept.
                val eventMap = analytic.params
                    .map { (key, value) ->
                        Pair(
                            key,
                            if (value is String) value.replace("_", " ") else value,
                        )
                    }
                    .toMap()
                mixpanel.track(analytic.name, JSONObject(eventMap))
                logMixpanelEvent(analytic.name, eventMap)
            }
        }
    }

    private fun logMixpanelEvent(event: String, params: Map<String, Any?>) {
        // Logs only on debug builds and only while tracking is not opted out.
        if (AppHolder.buildType == BuildType.DEBUG && !mixpanel.hasOptedOutTracking()) {
            JsonUtils.log(
                "$event -> ${params.map { "(${it.key} -> ${it.value})" }.joinToString(" | ")}",
                "MIXPANEL EVENT",
            )
        }
    }

    /**
     * Throws if the client could not be created.
     */
    val mixpanel: MixpanelAPI
        get() = mixpanelLazy.value!!

    override fun isEnabled(): Boolean = enabled

    override fun reset() {
        mixpanel.reset()
    }

    override fun stop() {
        mixpanel.flush()
    }
}
