/*
 * Shows the user's favorite stations in a car map list with no loading phase, because the
 * favorites arrive through the constructor. The constructor ranks them by straight distance from
 * the start position, keeps the nearest few and converts each to an AutoPool before ListScreen
 * receives them, so createTemplate can draw rows at once. fillRow turns each pool into a titled
 * row with a distance label and a colored map marker.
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
import autolist.FavoritesViewModel
import autopool.AutoPool
import base.BaseViewModel
import colors.stationColors
import com.norvirio.android.R
import geo.distanceTo
import model.FavoritePool
import model.PositionModel
import org.koin.core.component.inject
import app.core2.ResourceAccess as StringProvider

/**
 * Applied after sorting, so with ten favorites only the six nearest reach the list.
 */
private const val ITEM_LIMIT = 6

internal class FavoritesScreen(
    carContext: CarContext,
    startPosition: PositionModel,
    favorites: List<FavoritePool>,
) : ListScreen(
    carContext,
    startPosition,
    false,
    favorites
        .sortedBy { startPosition.distanceTo(it.position).inKilometers() }
        .take(ITEM_LIMIT).map { station ->
            AutoPool(
                id = station.id.toString(),
                title = station.name,
                location = station.position,
                address = station.address,
                color = stationColors(station.status),
            )
        }
        .toMutableList(),
) {
    // Koin resolves this lazily on first access, and the base class reaches it through viewModel.
    private val model: FavoritesViewModel by inject()

    override val viewModel: BaseViewModel
        get() = model

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        ScreenViewEvent(1).trackView()
    }

    override val title: String
        get() = StringProvider.getString(this, R.string.generic_actions_favorites)

    // Sets the title, a distance measured from origin (the start position) and place metadata so
    // the host can pin the row on the map, then returns the same builder.
    override fun fillRow(row: Row.Builder, pool: AutoPool): Row.Builder {
        row.setTitle(pool.title)
        // A one-character text carries the distance span
        row.addText(SpannableString(".").apply { setSpan(DistanceSpan.create(Distance.create(origin.distanceTo(pool.location).inKilometers(), Distance.UNIT_KILOMETERS)), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE) })

        val metadata = Metadata.Builder()
        val place = Place.Builder(CarLocation.create(pool.location.latitude, pool.location.longitude))
        PlaceMarker.Builder().apply {
            // The pair's first value becomes the marker's normal color and the second its
            // dark-mode color.
            setColor(CarColor.createCustom((pool.color.first).toInt(), (pool.color.second).toInt()))
        }.build().let(place::setMarker)
        metadata.setPlace(place.build())
        row.setMetadata(metadata.build())
        return row
    }

    override val detailsReferrer: Int
        get() = 2
}
