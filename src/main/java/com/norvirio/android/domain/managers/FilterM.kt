/*
 * Persists search-filter settings in SharedPreferences and publishes them through an observable
 * filter value. Each property reads or writes its own preference key directly, so the preferences
 * are the single source of truth. A SearchFilters snapshot is built from those properties.
 * saveFilters writes a snapshot back into the preferences and then publishes it. enableFilter and
 * reset both go through the same publish step, so observers of filterLiveData see every change
 * made through them.
 */
package com.norvirio.android.domain.managers

import android.content.SharedPreferences
import com.lorravo.androcket_extensions.getBooleanPref
import com.lorravo.androcket_extensions.mapJSONArray
import com.lorravo.androcket_extensions.parseJSONArray
import com.lorravo.androcket_extensions.putPref
import com.lorravo.androcket_extensions.toJSONArray
import com.lorravo.androcket_framework.RocketM
import com.norvirio.android.core.home.find.filter.SearchFilters
import observable.live.data.FilterLiveData
import org.json.JSONArray
import org.koin.standalone.inject

class FilterM: RocketM()
{
    private val sharedPreferences: SharedPreferences by inject()

    /**
     * Observable filter object, initialised from the stored filters
     */
    val filterLiveData : FilterLiveData<SearchFilters> = FilterLiveData(createDefaultFilter())

    fun reset()
    {
        // Stores a default-constructed SearchFilters and publishes it, overwriting every stored
        // filter key.
        saveFilters(SearchFilters())
    }

    /**
     * Activates the filters, toggles the pass filter and publishes the stored filters
     */
    fun enableFilter()
    {
        sharedPreferences.putPref("PREFS_FILTER_ACTIVE_2",true)
        // Inverts the stored pass flag on each call, so calling this twice returns it to its
        // original value.
        sharedPreferences.putPref("PREFS_FILTER_PASS_2", !isPass)
        // Called with no arguments, so it rebuilds the snapshot from preferences, picking up the
        // two values written just above.
        setFilter()
    }

    var isHighway: Boolean
        get() = sharedPreferences.getBooleanPref("PREFS_FILTER_HIGHWAY")
        private set(value) {sharedPreferences.putPref("PREFS_FILTER_HIGHWAY",value)}

    var isActive: Boolean
        get() =  sharedPreferences.getBooleanPref("PREFS_FILTER_ACTIVE_2")
        private set(value) {sharedPreferences.putPref("PREFS_FILTER_ACTIVE_2",value)}

    var isPass: Boolean
        get() = sharedPreferences.getBooleanPref("PREFS_FILTER_PASS_2")
        private set(value) {sharedPreferences.putPref("PREFS_FILTER_PASS_2",value)}

    var isSpeedsActive: Boolean
        get() = sharedPreferences.getBooleanPref("PREFS_FILTER_SPEEDS_ACTIVE_2")
        private set(value) {sharedPreferences.putPref("PREFS_FILTER_SPEEDS_ACTIVE_2",value)}

    var speeds: List<Long?>
        get()
        {
            // A missing key falls back to "[]", giving an empty list rather than an error.
            val filterJson = parseJSONArray(sharedPreferences.getString("PREFS_FILTER_SPEEDS_2", "[]")) as JSONArray
            // Non-numeric entries are dropped and fractional ones truncated: a stored [11, "x",
            // 22.5] reads back as [11, 22].
            return mapJSONArray(filterJson) { (it as? Number)?.toLong() }.filterNotNull()
        }
        set(value)
        {
            val serialized = toJSONArray(value) { it }
            sharedPreferences.putPref("PREFS_FILTER_SPEEDS_2",serialized)
        }

    var isConnectorsActive: Boolean
        get() = sharedPreferences.getBooleanPref("PREFS_FILTER_CONNECTORS_ACTIVE_2")
        private set(value) {sharedPreferences.putPref("PREFS_FILTER_CONNECTORS_ACTIVE_2",value)}

    var connectors: List<Long?>
        get()
        {
            val filterJson = parseJSONArray(sharedPreferences.getString("PREFS_FILTER_CONNECTORS_2", "[]")) as JSONArray
            return mapJSONArray(filterJson) { (it as? Number)?.toLong() }.filterNotNull()
        }

        set(value)
        {
            val serialized = toJSONArray(value) { it }
            sharedPreferences.putPref("PREFS_FILTER_CONNECTORS_2",serialized)
        }

    var isPerson : Boolean
        get() = sharedPreferences.getBooleanPref("PREFS_FILTER_PERSON_2")
        private set(value){sharedPreferences.putPref("PREFS_FILTER_PERSON_2",value)}

    var isFree: Boolean
        get() = sharedPreferences.getBooleanPref("PREFS_FILTER_FREE_2")
        private set(value){sharedPreferences.putPref("PREFS_FILTER_FREE_2",value)}

    /**
     * Read-only here, so saveFilters writes this key through sharedPreferences directly.
     */
    val isAlwaysOpen: Boolean get() = sharedPreferences.getBooleanPref("PREFS_FILTER_ALWAYS_OPEN_2")


    private fun createDefaultFilter() : SearchFilters
    {
        return SearchFilters( isActive,
                              isPass,
                              isSpeedsActive,
                              speeds,
                              isConnectorsActive,
                              connectors,
                              isHighway,
                              isPerson,
                              isFree,
                              isAlwaysOpen
        )
    }

    /**
     * The default argument re-reads every preference, and the optional callback receives exactly
     * the snapshot that was published.
     */
    private fun setFilter(appliedFilters : SearchFilters = createDefaultFilter(),
                          onApplied: ((filters: SearchFilters) -> Unit)? = null)
    {
        filterLiveData	.value = appliedFilters
        if(onApplied!=null) onApplied(appliedFilters)
    }

    fun saveFilters(appliedFilters: SearchFilters)
    {
        // Every field is persisted before publishing, so a later createDefaultFilter call rebuilds
        // the same values that observers receive.
        isActive = appliedFilters.isActive
        isPass = appliedFilters.isPass
        isSpeedsActive = appliedFilters.isSpeedsActive
        speeds = appliedFilters.speeds
        isConnectorsActive = appliedFilters.isConnectorsActive
        connectors = appliedFilters.connectors
        isHighway = appliedFilters.isHighway
        isPerson = appliedFilters. isPerson
        isFree= appliedFilters.isFree
        sharedPreferences.putPref("PREFS_FILTER_ALWAYS_OPEN_2", appliedFilters.isAlwaysOpen)
        setFilter(appliedFilters)
    }
}
