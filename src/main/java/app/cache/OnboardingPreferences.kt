/*
 * Persists per-user onboarding and prompt flags plus two timestamps in the shared preferences.
 * Each key is suffixed with the session's auth id, except the notification-denied flag, which all
 * users share. Each write-only method stores true under one key, and a matching getter reads that
 * key, so flags can be set but never cleared here. Unset flags fall back to AppState's isEnabled,
 * except isReady, which falls back to false. The pass-feature flag is also kept in a lazily
 * created StateFlow so observers see deselect at once.
 */
package app.cache

import app.core.AppState
import app.core2.AppGlobals
import app.drawing.PreferenceUtils
import app.format.toString
import app.result.DateParser
import app.time.DateTime
import kotlinx.coroutines.flow.MutableStateFlow

class OnboardingPreferences(val user: AuthSession) : MapStateStore {

    /**
     * Reads from preferences only on first access; after that, only deselect changes both the flow
     * and the stored value.
     */
    val passFeatureState: Lazy<MutableStateFlow<Boolean>> = lazy {
        PreferenceUtils.getBoolean(AppGlobals.prefs, "ONBOARD_PASS_FEATURE_" + user.getAuthId(), AppState.getInstance().isEnabled())
            .let(::MutableStateFlow)
    }

    override fun isReady(): Boolean {
        return PreferenceUtils.getBoolean(AppGlobals.prefs, "NOTIFICATIONS_PERMISSION_ALWAYS_DENIED", false)
    }

    override fun reset() {
        PreferenceUtils.put(AppGlobals.prefs, "ONBOARD_PLANNER_SETTINGS_" + user.getAuthId(), true)
    }

    /**
     * Pairs with getPosition: the date is stored as text using the same DateParser formatter that
     * getPosition parses with, so both must keep one format.
     */
    override fun setPosition(date: DateTime?) {
        PreferenceUtils.put(
            AppGlobals.prefs,
            "ADS_NEWSLETTER_" + user.getAuthId(),
            date?.toString(DateParser.formatter())
        )
    }

    override fun isLoading(): Boolean {
        return PreferenceUtils.getBoolean(AppGlobals.prefs, "ONBOARD_PLANNER_PHEV_" + user.getAuthId(), AppState.getInstance().isEnabled())
    }

    override fun clearError() {
        PreferenceUtils.put(AppGlobals.prefs, "ONBOARD_FILTERS_" + user.getAuthId(), true)
    }

    override fun refresh() {
        PreferenceUtils.put(AppGlobals.prefs, "ONBOARD_PLANNER_CAR_" + user.getAuthId(), true)
    }

    override fun hasResult(): Boolean {
        return PreferenceUtils.getBoolean(AppGlobals.prefs, "ONBOARD_FILTERS_" + user.getAuthId(), AppState.getInstance().isEnabled())
    }

    override fun dismiss() {
        PreferenceUtils.put(AppGlobals.prefs, "PLANNER_RATING_" + user.getAuthId(), true)
    }

    /**
     * Returns null when no string is stored under the key.
     */
    override fun getPosition(): DateTime? {
        val data = PreferenceUtils.getString(AppGlobals.prefs, "ADS_NEWSLETTER_" + user.getAuthId())
        return data?.let { DateTime(DateParser.parse(it, DateParser.formatter())) }
    }

    /**
     * Pairs with getCenter under its own key and uses the same formatting as setPosition.
     */
    override fun setCenter(date: DateTime?) {
        PreferenceUtils.put(
            AppGlobals.prefs,
            "NOTIFICATIONS_PERMISSION_NEXT_SHOWN_DATE_" + user.getAuthId(),
            date?.toString(DateParser.formatter())
        )
    }

    override fun getCenter(): DateTime? {
        val scope = PreferenceUtils.getString(AppGlobals.prefs, "NOTIFICATIONS_PERMISSION_NEXT_SHOWN_DATE_" + user.getAuthId())
        return scope?.let { DateTime(DateParser.parse(it, DateParser.formatter())) }
    }

    override fun isVisible(): Boolean {
        return PreferenceUtils.getBoolean(AppGlobals.prefs, "PLANNER_RATING_" + user.getAuthId(), AppState.getInstance().isEnabled())
    }

    override fun show() {
        PreferenceUtils.put(AppGlobals.prefs, "ONBOARD_PLANNER_PHEV_" + user.getAuthId(), true)
    }

    override fun isSelected(): Boolean {
        return PreferenceUtils.getBoolean(AppGlobals.prefs, "ONBOARD_PLANNER_SETTINGS_" + user.getAuthId(), AppState.getInstance().isEnabled())
    }

    override fun isExpanded(): Boolean {
        return PreferenceUtils.getBoolean(AppGlobals.prefs, "ONBOARD_PLANNER_CAR_" + user.getAuthId(), AppState.getInstance().isEnabled())
    }

    override fun getStatusFlow(): MutableStateFlow<Boolean> {
        return passFeatureState.value
    }

    /**
     * This key has no auth id, so once set, isReady returns true for every user.
     */
    override fun select() {
        PreferenceUtils.put(AppGlobals.prefs, "NOTIFICATIONS_PERMISSION_ALWAYS_DENIED", true)
    }

    /**
     * Reading passFeatureState.value first loads the stored value, which is then overwritten with
     * true before the preference is persisted.
     */
    override fun deselect() {
        passFeatureState.value.value = true
        PreferenceUtils.put(AppGlobals.prefs, "ONBOARD_PASS_FEATURE_" + user.getAuthId(), true)
    }
}
