/*
 * Keeps each user's place history lists in shared preferences as JSON, one key per history type
 * and auth id. Loading decodes the stored entries and turns them into Subscription2 values,
 * converting positions and bounds with PowerFormatter; saving converts the same fields back and
 * encodes the list. Only the fields mapped in both directions survive a save and load.
 */
package app.cache

import app.core2.AppGlobals
import app.drawing.PrefsHelper
import app.drawing.logThrowable
import app.mappers.PowerFormatter
import app.model.SearchQuery
import app.model.Subscription2
import app.model2.HistoryType
import app.usecases.KeyCodeDecoder
import com.lorravo.core.cache.entities.BoundsCacheEntity
import com.lorravo.feature.route.planner.domain.jobs.PlaceDetailJobEntity as PlaceCacheEntity
import com.squareup.moshi.Moshi

class PlaceHistoryCache @JvmOverloads constructor(
    private val json: Moshi, private val session: AuthSession,
) {
    fun loadPlaceHistory(type: HistoryType): List<Subscription2> {
        val prefs = AppGlobals.prefs
        var history: String? = ""
        // For example, a type named Recent and auth id 7 give HISTORY_RECENT_7.
        val s = "HISTORY_" + type.name.uppercase() + "_" + session.getAuthId()
        try {
            history = prefs.getString(s, "")!!
        } catch (e: Exception) {
            e.logThrowable()
            // A non-string value under the key is overwritten with null so later reads can
            // succeed.
            if (e is ClassCastException) {
                PrefsHelper.putString(prefs, s, null)
            }
        }

        // A missing, empty or undecodable entry yields an empty list.
        return KeyCodeDecoder.decodeList(
            json, PlaceCacheEntity::class.java, history
        )?.map {
            Subscription2(
                id = it.id,
                name = it.name,
                description = it.address,
                position = PowerFormatter.toLocation(it.position),
                bounds = SearchQuery(
                    PowerFormatter.toLocation(it.bounds.southwest),
                    PowerFormatter.toLocation(it.bounds.northeast),
                )
            )
        } ?: emptyList()
    }

    /**
     * A null list is stored as an empty JSON list, so the next load returns no places.
     */
    fun savePlaceHistory(history: HistoryType, list: ArrayList<Subscription2>?) {
        val save = AppGlobals.prefs
        PrefsHelper.putString(
            save,
            "HISTORY_" + history.name.uppercase() + "_" + session.getAuthId(),
            KeyCodeDecoder.encodeList(
                json,
                PlaceCacheEntity::class.java,
                list?.map {
                    PlaceCacheEntity(
                        id = it.id,
                        name = it.name,
                        address = it.description ?: "",
                        position = PowerFormatter.toPosition(it.position),
                        bounds = BoundsCacheEntity(
                            PowerFormatter.toPosition(it.bounds.bottomLeft),
                            PowerFormatter.toPosition(it.bounds.topRight),
                        ),
                    )
                } ?: emptyList()
            )
        )
    }
}
