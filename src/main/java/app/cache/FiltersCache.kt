/*
 * Keeps each user's search filters in shared preferences as JSON and exposes them as state flows.
 * Keys join the filter type and the current auth id, so each user's filters stay apart.
 * loadFilters reads and decodes one entry, getFilterState keeps one flow per user and type, and
 * saveFilters pushes the new filters into that flow before writing the JSON. The map type flow is
 * filled once, at construction, from the stored name.
 */
package app.cache

import android.content.SharedPreferences
import app.core2.AppGlobals
import app.drawing.PrefsHelper
import app.drawing.logThrowable
import app.model.SearchFiltersModel
import app.model2.FilterType
import app.model2.MapType
import app.usecases.KeyCodeDecoder
import com.lorravo.core.cache.entities.FiltersCacheEntity
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.LinkedHashMap

class FiltersCache @JvmOverloads constructor(
    private val json: Moshi, val session: AuthSession,
) {
    /**
     * Null when nothing is stored or the stored name matches no MapType.
     */
    val stateFlow: MutableStateFlow<MapType?>
    /**
     * Keyed by "authId.type"; a missing auth id yields the text "null" in the key.
     */
    private val entriesByKey = LinkedHashMap<String, MutableStateFlow<SearchFiltersModel>>()

    init {
        // Restores the map type stored for the current user, if it is a known one
        val storedMapType = PrefsHelper.read(
            AppGlobals.prefs, "MAP_TYPE_" + session.getAuthId()
        )
        this.stateFlow = MutableStateFlow(
            MapType.values().firstOrNull {
                it.name == storedMapType
            })
    }


    fun getFilters(type: FilterType): SearchFiltersModel {
        return toSearchFilters(loadFilters(type))
    }

    fun loadFilters(type: FilterType): FiltersCacheEntity {
        val preferences: SharedPreferences = AppGlobals.prefs
        // For example, a type named Map and auth id 7 give the key FILTERS_MAP_7.
        val build = "FILTERS_" + type.name.uppercase() + "_" + session.getAuthId()
        var data: String? = ""
        try {
            data = preferences.getString(build, "")!!
        } catch (e: Exception) {
            e.logThrowable()
            // A ClassCastException means the key holds a non-string value, so it is overwritten
            // with null to let later reads succeed.
            if (e is ClassCastException) {
                PrefsHelper.putString(preferences, build, null)
            }
        }
        // An empty or undecodable string gives a default entity with the NORMAL map type.
        return KeyCodeDecoder.decode(json, FiltersCacheEntity::class.java, data)
            ?: FiltersCacheEntity(MapType.NORMAL)
    }

    fun getFilterState(type: FilterType): MutableStateFlow<SearchFiltersModel> {
        // The flow is created from stored filters on first request only, so later saves reach the
        // same collectors.
        return entriesByKey.getOrPut("${session.getAuthId()}.${type}") {
            MutableStateFlow(getFilters(type))
        }
    }

    fun saveFilters(type: FilterType, data: FiltersCacheEntity) {
        getFilterState(type).value = toSearchFilters(data)
        val prefs = AppGlobals.prefs
        val save = prefs.edit()
        val key = "FILTERS_" + type.name.uppercase() + "_" + session.getAuthId()
        val adapter = json.adapter(FiltersCacheEntity::class.java)
        val encoded = adapter.toJson(data)
        save.putString(key, encoded)
        // commit writes synchronously before returning.
        save.commit()
    }
}

/** The filters of a cache entry; only the selected networks count. */
internal fun toSearchFilters(entity: FiltersCacheEntity) = SearchFiltersModel(
    isPassEnabled = entity.isFilterPassEnabled,
    isTelreFenEnabled = entity.isFilterTelreFenEnabled,
    connectors = entity.connectors.mapNotNull { it.id.toLongOrNull() },
    amenities = entity.amenities,
    isNetworkIncludedEnabled = entity.isFilterNetworkIncludedEnabled,
    includedNetworks = entity.networksIncluded.filter { it.isSelected }.map { it.id },
    isFilterNetworkExcludedEnabled = entity.isFilterNetworkExcludedEnabled,
    excludedNetworks = entity.networksExcluded.filter { it.isSelected }.map { it.id },
    minimumPower = entity.speeds,
    minimumRating = entity.rating ?: 0,
    isFilterHighwaysEnabled = entity.isFilterHighwaysEnabled,
    isFilterFreeEnabled = entity.isFilterFreeEnabled,
    isFilterAlwaysOpenEnabled = entity.isFilterAlwaysOpenEnabled,
    isFilterPersonEnabled = entity.isFilterPersonEnabled,
    isFilterHSEnabled = entity.isFilterHSEnabled,
    isOnlyKilowattHourEnabled = entity.isOnlyKilowattHourEnabled,
    isMaxKilowattHourPriceEnabled = entity.isMaxKilowattHourPriceEnabled,
    maxKilowattHourPrice = entity.maxKilowattHourPrice,
)
