/*
 * Turns a list of places into a single JSON string and stores it in a work Data.Builder under the
 * key "arg". Each place is first mapped to a PlaceDetailJobEntity with cache-entity position and
 * bounds. The list is then wrapped in SaveRoutePlacesInHistoryJobArg and serialised with the
 * shared Moshi instance.
 */
package com.lorravo.feature.route.planner.domain.jobs

import androidx.work.Data
import com.lorravo.core.cache.entities.BoundsCacheEntity
import geo.json.MoshiHolder
import mappers.toPositionCacheEntity
import app.model.PlaceDetailsModel as Place
import utils.DEFAULT_ADDRESS
import app.work.putString

internal class PlacesArgsWriter(private val places: List<Place>) : (Data.Builder) -> Unit {

    override fun invoke(data: Data.Builder) {
        val moshi = MoshiHolder.moshi

        // A place without a description gets DEFAULT_ADDRESS, so address is never null.
        val mappedValues = places.map { place ->
            PlaceDetailJobEntity(
                id = place.id,
                name = place.name,
                address = place.description ?: DEFAULT_ADDRESS,
                position = place.position.toPositionCacheEntity(),
                bounds = BoundsCacheEntity(
                    place.bounds.bottomLeft.toPositionCacheEntity(),
                    place.bounds.topRight.toPositionCacheEntity(),
                ),
            )
        }

        val arg = SaveRoutePlacesInHistoryJobArg(mappedValues)
        // For this class, the adapter is SaveRoutePlacesInHistoryJobArgJsonAdapter, which writes
        // {"places":[...]}.
        val argAdapter = moshi.adapter(SaveRoutePlacesInHistoryJobArg::class.java)
        val argJson = argAdapter.toJson(arg)

        data.putString("arg", argJson)
    }
}
