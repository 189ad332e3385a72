package app.analytics2

import android.util.Log
import app.analytics.events.UserIdEvent
import app.analytics.properties.IdentityEvent
import app.analytics.properties.PropertyEvent
import app.core2.AppBuild
import app.core2.AppGlobals
import app.drawing.JsonUtils
import app.tracking.Trackable
import app.ui2.c_2
import o00.g_2
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps a lazily created client; the enabled flag is only reported by isEnabled and never gates
 * tracking here.
 */
class MixpanelAnalytics(private val enabled: Boolean, private val token: String?) :
    AnalyticsTracker {

    // Looks up the shared instance for this token and context, creating and registering it when missing.
    private val mixpanelLazy: Lazy<g_2?> = lazy {
        val applicationContext = AppGlobals.getApplication()
        var mixpanelAPI: g_2? = null
        if (token != null) {
            val INSTANCE_MESSAGES = g_2.k
            // The registry is keyed by token, then by application context, so one client exists
            // per token and context pair.
            synchronized(INSTANCE_MESSAGES) {
                val appContext = applicationContext.applicationContext
                // The shared referral preferences are loaded once and reused by every instance
                // created afterwards.
                if (g_2.m == null) {
                    val messages =
                        g_2.l.a(
                            applicationContext, "com.mixpanel.android.mpmetrics.ReferralInfo", null,
                        )
                    g_2.m = messages
                }
                var contextInstances = INSTANCE_MESSAGES[token]
                if (contextInstances == null) {
                    contextInstances = HashMap()
                    INSTANCE_MESSAGES[token] = contextInstances
                }
                mixpanelAPI = contextInstances[appContext]
                if (mixpanelAPI == null) {
                    val packageManager = appContext.packageManager
                    val packageName = appContext.packageName
                    if (packageManager != null && packageName != null) {
                        // A result other than 0 means the permission is not granted; no instance
                        // is created and the lazy value stays null.
                        if (packageManager.checkPermission(
                                "android.permission.INTERNET",
                                packageName,
                            ) != 0
                        ) {
                            c_2.h(
                                "MixpanelAPI.ConfigurationChecker",
                                "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!",
                            )
                            if (c_2.f(4)) {
                                Log.i(
                                    "MixpanelAPI.ConfigurationChecker",
                                    "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />",
                                )
                            }
                        } else {
                            val instance = g_2(appContext, g_2.m, token)
                            mixpanelAPI = instance
                            g_2.j(applicationContext, instance)
                            contextInstances[appContext] = instance
                        }
                    } else {
                        // Without a package manager or name the check cannot run, so no instance
                        // is created.
                        c_2.h(
                            "MixpanelAPI.ConfigurationChecker",
                            "Can't check configuration when using a Context with null packageManager or packageName",
                        )
                    }
                }
                // Runs on every lookup, whether the instance was found, created or refused.
                g_2.b(applicationContext)
            }
        }
        // Null when the token is null or a check failed; the mixpanel getter then throws.
        mixpanelAPI
    }

    override fun setEnabled(enable: Boolean) {
        applyOptIn(enable)
    }

    override fun handleProperty(property: Trackable) {
        when (property) {
            is IdentityEvent -> {
                // Flushes pending data before switching identity so queued events keep the
                // previous id.
                mixpanel.l()
                mixpanel.h(property.id.toString(), true)
                mixpanel.c()
            }
            is PropertyEvent -> {
                if (property.isUnset()) {
                    // Unset properties go through a separate call from set ones; only the set path
                    // is guarded by g().
                    mixpanel.k(JSONObject().put(property.getName(), property.getValue()))
                } else {
                    val api = mixpanel
                    val name = property.getName()
                    val value = property.getValue()
                    val people = api.f
                    // Skips the set when g() is true, which also suppresses debug logging below.
                    if (!api.g()) {
                        try {
                            people.d(JSONObject().put(name, value))
                        } catch (e: JSONException) {
                            c_2.c("MixpanelAPI.API", "set", e)
                        }
                    }
                }
            }
        }
    }

    override fun applyOptIn(enable: Boolean) {
        when {
            enable -> {
                val api = mixpanel
                // The stored state is updated before the opt-in event is sent, so that event is
                // not dropped.
                api.g.p(api.e, false)
                api.m("\$opt_in", null)
            }
            !enable -> {
                // Flushes before i() so queued events go out before opting out.
                mixpanel.c()
                mixpanel.i()
            }
        }
    }

    override fun track(analytic: Trackable) {
        when (analytic) {
            is UserIdEvent -> {
                if (mixpanel.g()) {
                    return
                }
                val distinctId = mixpanel.g.d()
                val userId = analytic.userId

                // Aliasing an id to itself is refused with a warning and nothing is sent.
                if (userId.equals(distinctId)) {
                    c_2.h(
                        "MixpanelAPI.API",
                        "Attempted to alias identical distinct_ids $userId. Alias message will not be sent.",
                    )
                    return
                }

                try {
                    val aliasMap = JSONObject()
                    aliasMap.put("alias", userId)
                    aliasMap.put("distinct_id", distinctId)
                    mixpanel.m("\$create_alias", aliasMap)
                } catch (e: JSONException) {
                    c_2.c("MixpanelAPI.API", "Failed to alias", e)
                }

                // Flushes right after the alias so it is sent before later events.
                mixpanel.c()
            }
            else -> if (analytic is app.analytics.AnalyticsEvent) {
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
                mixpanel.m(analytic.name, JSONObject(eventMap))
                logMixpanelEvent(analytic.name, eventMap)
            }
        }
    }

    private fun logMixpanelEvent(event: String, params: Map<String, Any?>) {
        // Logs only on debug builds and only when g() is false.
        if (AppGlobals.appBuild == AppBuild.DEBUG && !mixpanel.g()) {
            JsonUtils.log(
                "$event -> ${params.map { "(${it.key} -> ${it.value})" }.joinToString(" | ")}",
                "MIXPANEL EVENT",
            )
        }
    }

    /**
     * Throws if the client could not be created.
     */
    val mixpanel: g_2
        get() = mixpanelLazy.value!!

    override fun isEnabled(): Boolean = enabled

    override fun flush() {
        mixpanel.l()
    }

    override fun stop() {
        mixpanel.c()
    }
}
