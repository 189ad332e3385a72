/*
 * Shows stations near a position, fetched asynchronously rather than passed in. The screen starts
 * with loading set and an empty list. onCreate collects the view model's station flow and replaces
 * items on each emission. When the flow starts and completes it toggles loading and calls
 * invalidateIfStarted, so the next template shows either the loading state or the rows built by
 * fillRow.
 */
package com.lorravo.feature.auto.list

import analytics.ScreenViewEvent
import android.text.SpannableString
import android.text.Spanned
import androidx.car.app.CarContext
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarLocation
import androidx.car.app.model.Distance
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.Metadata
import androidx.car.app.model.Place
import androidx.car.app.model.PlaceMarker
import androidx.car.app.model.Row
import androidx.lifecycle.LifecycleOwner
import autolist.NearbyViewModel
import autopool.AutoPool
import colors.stationColors
import geo.distanceTo
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import model.PositionModel
import org.koin.core.component.inject
import app.usecases.collectIn as collectAndHandleProgression
import androidx.lifecycle.viewModelScope

/**
 * Caps the list at six rows, taken in the order the flow delivers the stations; no distance sort
 * happens here.
 */
private const val ITEM_LIMIT = 6

/**
 * Shows a general list of stations for a geographic position on the map.
 */
internal class NearbyScreen(
    carContext: CarContext,
    startPosition: PositionModel,
    override val detailsReferrer: Int,
    override val title: String,
) : ListScreen(
    carContext,
    startPosition,
    true,
    ArrayList(),
) {
    private val model: NearbyViewModel by inject()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        ScreenViewEvent(3).trackView()

        // Collection runs in the view model's scope, so its lifetime follows the view model rather
        // than this screen's lifecycle callbacks.
        viewModel.getStations(origin)
            .onStart { loading = true; invalidateIfStarted() }
            .onCompletion { loading = false; invalidateIfStarted() }
            .collectAndHandleProgression(viewModel.viewModelScope, {}) {
                // Clearing first makes each emission replace the list instead of appending to it.
                // Rows are rebuilt from items when onCompletion clears loading and invalidates.
                items.clear()
                items.addAll(
                    it.map { station ->
                        AutoPool(
                            id = station.id.toString(),
                            title = station.name,
                            address = station.address,
                            location = station.position,
                            color = stationColors(station.status),
                        )
                    }.take(ITEM_LIMIT),
                )
            }
    }

    override fun fillRow(row: Row.Builder, pool: AutoPool): Row.Builder {
        row.setTitle(pool.title)
        // A one-character text carries the distance span
        row.addText(SpannableString(".").apply {
            // The span covers index 0 to 1, the whole one-character string; a pool 2.5 km from
            // origin yields a Distance of 2.5 in kilometers.
            setSpan(
                DistanceSpan.create(Distance.create(origin.distanceTo(pool.location).inKilometers(), Distance.UNIT_KILOMETERS)),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )
        })

        val metadata = Metadata.Builder()
        val place = Place.Builder(CarLocation.create(pool.location.latitude, pool.location.longitude))
        PlaceMarker.Builder().apply {
            setColor(
                CarColor.createCustom(
                    (pool.color.first).toInt(),
                    (pool.color.second).toInt(),
                ),
            )
        }.build().let(place::setMarker)
        metadata.setPlace(place.build())
        row.setMetadata(metadata.build())
        return row
    }

    /**
     * Narrowed to NearbyViewModel so onCreate can call getStations without a cast.
     */
    override val viewModel: NearbyViewModel
        get() = model
}
