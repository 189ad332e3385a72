/*
 * Shows a car-screen list of the favorites passed in the navigation arguments, ordered by distance
 * from the start position. Items are set once in onCreate, before the first template is drawn.
 * ListScreen then builds one row per item through bindRow, which adds the distance text and a
 * colored map marker.
 */
package com.lorravo.auto.list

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
import app.analytics.events.ScreenCategory
import app.analytics.events.ScreenViewEvent
import com.norvirio.android.R
import geo.distanceTo
import navigation.FavoritesNav
import navigation.ListItem
import org.koin.core.component.inject
import viewmodels.FavoritesViewModel

/**
 * Rows sort by the same distanceTo value from the start position that each row then shows as its
 * distance.
 */
class FavoritesScreen(carContext: CarContext, val arguments: FavoritesNav.Args) : ListScreen(carContext, arguments.position) {

    /**
     * Injected lazily by Koin, so it is created on first access.
     */
    override val viewModel by inject<FavoritesViewModel>()

    override val category get() =  ScreenCategory.Value.Favorites
    override val title get() = getString(R.string.generic_actions_favorites)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        ScreenViewEvent(ScreenViewEvent.Screen.FAVORITES).track()
        // Nearest favorites first, limited to what the car list can show
        setItems(arguments.favorites.sortedBy {
            // sortedBy is stable, so favorites at equal distance keep their incoming order. The
            // cap is applied after sorting, so with a limit of 6 only the six nearest remain.
            arguments.position.distanceTo(it.chapter.position).value()
        }.take(maxListSize()).map { it.chapter })
    }

    override fun bindRow(builder: Row.Builder, item: ListItem): Row.Builder {
        builder.setTitle(item.name)
        val string = SpannableString(".")
        // The span covers the single placeholder character (range 0 to 1), so the host shows the
        // distance in its place instead of the dot.
        string.setSpan(DistanceSpan.create(Distance.a(startPosition.distanceTo(item.position).value())), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        builder.addText(string)

        // The marker takes the pair built in setItems: first is the light color and second is the
        // dark-mode color given to createCustom.
        builder.setMetadata(Metadata.Builder()
            .setPlace(Place.Builder(CarLocation.create(item.position.latitude, item.position.longitude))
                .setMarker(PlaceMarker.Builder()
                    .setColor(CarColor.createCustom(item.colors.first, item.colors.second))
                    .build())
                .build())
            .build())
        return builder
    }

}
