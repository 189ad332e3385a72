package app.events.restrictive

import android.util.Log
import appsettings.AppSettings
import appsettings.AppSettingsLoader
import appsettings.JsonConversions
import org.json.JSONObject
import safety.ExceptionSafety
import sdkconfig.ContextProvider
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds the restrictive parameter rules per event name, loaded from the app settings.
 */
object RestrictiveParamRegistry {
    var loaded = false

    class RestrictiveRule(
            var eventName: String? = null,
            var params: Map<String, String>? = null,
    )

    /**
     * A plain ArrayList. Readers iterate over a copy taken under its lock, while
     * loadRestrictiveRules replaces its contents under the same lock.
     */
    val rules: ArrayList<RestrictiveRule> = ArrayList<RestrictiveRule>()
    val TAG: String = RestrictiveParamRegistry::class.java.canonicalName

    /**
     * A concurrent set storing the names of events whose rule contains a "process_event_name"
     * entry.
     *
     * The set is empty if no such rules are defined.
     */
    val processEventNames: CopyOnWriteArraySet<String> = CopyOnWriteArraySet<String>()

    /**
     * Retrieves the mapped access type for a specified event and parameter.
     *
     * This function iterates over the list of rules to find a matching event name and parameter
     * key. If a match is found, the corresponding parameter value is returned.
     *
     * @param eventName The name of the event for which to retrieve the access type.
     * @param key The key of the parameter whose access type is being queried.
     * @return The access type associated with the specified event and parameter, or null if no
     * match is found.
     */
    fun getMatchedRuleType(eventName: String?, key: String?): String? {
        // Returns null without any work once ExceptionSafety has flagged this object.
        if (ExceptionSafety.isCrashing(this)) {
            return null
        }
        try {
            try {
                // Iterate over a copy of the rules list
                for (rule in synchronized(rules) { ArrayList(rules) }) {
                    // A null eventName only matches a rule whose eventName is also null.
                    if (rule == null || eventName != rule.eventName) {
                        continue
                    }
                    // Check if the rule contains the specified key and return its value
                    for (paramName in rule.params!!.keys) {
                        // The first matching rule in list order wins, so a duplicated event name
                        // resolves to its earliest rule.
                        if (key == paramName) {
                            return rule.params!![paramName]
                        }
                    }
                }
            } catch (e: Exception) {
                // Ordinary exceptions are logged and yield null. Other throwables go to
                // ExceptionSafety.
                Log.w(TAG, "getMatchedRuleType failed", e)
            }
            return null
        } catch (e: Throwable) {
            ExceptionSafety.handle(this, e)
            return null
        }
    }

    /**
     * Loads restrictive rules from the queried app settings and updates the internal registry.
     *
     * This function retrieves restrictive rules associated with various events and populates the
     * internal rules list. It exits early when no app settings or no restrictive rules are
     * available.
     *
     * The function processes the rules from JSON format and organizes them into a list of objects
     * for further use within the application.
     */
    fun loadRestrictiveRules() {
        if (ExceptionSafety.isCrashing(this)) {
            return
        }
        try {
            val appSettings: AppSettings =
                    AppSettingsLoader.queryAppSettings(ContextProvider.getApplicationId(), false) ?: return
            val restrictiveRules: String =
                    appSettings.restrictiveParams ?: return
            // Missing or empty settings keep the previously loaded rules, because clearing happens
            // only after these checks.
            if (restrictiveRules.length == 0) {
                return
            }

            // Parse the JSON restrictive rules and clear existing rules
            val ruleMap = JSONObject(restrictiveRules)
            // Cleared only after parsing succeeds, so malformed JSON leaves the old rules in
            // place.
            val newRules = ArrayList<RestrictiveRule>()
            processEventNames.clear()

            // Iterate through each event in the rule map
            for (key in ruleMap.keys()) {
                // getJSONObject throws for a non-object value. That aborts loading and keeps the
                // previously loaded rules.
                val eventRules = ruleMap.getJSONObject(key) ?: continue

                // Extract restrictive parameters for the event
                val restrictiveParams = eventRules.optJSONObject("restrictive_param")
                val paramMap = HashMap<String, String>()

                val internalRule = RestrictiveRule()
                internalRule.eventName = key
                internalRule.params = paramMap

                // Populate the parameter map and store the rule
                if (restrictiveParams != null) {
                    internalRule.params = JsonConversions.toStringMap(restrictiveParams)
                    // Events without restrictive_param get no rule. paramMap is only a
                    // placeholder, and stored rules take their params from toStringMap.
                    newRules.add(internalRule)
                }

                // Checked independently of restrictive_param, so an event can be in
                // processEventNames without having a rule.
                if (eventRules.has("process_event_name")) {
                    processEventNames.add(key)
                }
            }
            synchronized(rules) {
                rules.clear()
                rules.addAll(newRules)
            }
        } catch (e: Exception) {
            // Ignore
        } catch (e: Throwable) {
            ExceptionSafety.handle(this, e)
        }
    }
}
