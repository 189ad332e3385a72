/*
 * Shows a car list of nearby search results around the start position, with title and category
 * taken from the navigation arguments. onCreate runs one repository search with the car-specific
 * filters, and the flow's start and completion hooks flip the loaded flag and request a redraw.
 * Results are capped by maxListSize() and passed to setItems, and the completion redraw then shows
 * them.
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
import app.analytics.events.ScreenViewEvent
import app.model.PaginationModel
import app.model2.SearchSource
import geo.distanceTo
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import navigation.ListItem
import navigation.NearbyNav
import org.koin.core.component.inject
import util.subscribe
import viewmodels.NearbyViewModel

class NearbyScreen(carContext: CarContext, val arguments: NearbyNav.Args) : ListScreen(carContext, arguments.position) {

    override val viewModel by inject<NearbyViewModel>()

    override val category get() = arguments.category
    override val title get() = arguments.title

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        ScreenViewEvent(ScreenViewEvent.Screen.MAP).track()

        with(viewModel) {
            nearbySearch.repository
                .search(startPosition, filters.forSource(SearchSource.Car), PaginationModel(0, 6))
                .onStart {
                    // Set as collection begins, so the template switches to its loading state.
                    loaded = true
                    invalidate()
                }
                .onCompletion {
                    // onCompletion runs after the result callback has called setItems, so this
                    // invalidate is what puts the new rows on screen. It also runs when the flow
                    // ends with an error, which clears the loading state.
                    loaded = false
                    invalidate()
                }.subscribe(coroutineScope, {}, {
                    // Unlike FavoritesScreen, results are not sorted here; they keep the
                    // repository's order before the cap.
                    setItems(it.items.take(maxListSize()))
                })
        }
    }

    override fun bindRow(builder: Row.Builder, item: ListItem): Row.Builder {
        builder.setTitle(item.name)
        val string = SpannableString(".")
        // Same distance span as in FavoritesScreen: a DistanceSpan for the distance from
        // startPosition to the item covers the placeholder dot.
        string.setSpan(DistanceSpan.create(Distance.a(startPosition.distanceTo(item.position).value())), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        builder.addText(string)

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
