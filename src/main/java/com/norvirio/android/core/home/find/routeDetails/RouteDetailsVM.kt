/*
 * Presents one trip on a route details screen: distance and duration become styled label-and-value
 * texts, and the trip's elevation samples become chart items with an extra starting point. The
 * texts and items are built once from the trip at construction. onInit posts a loading event and
 * runs the elevation use case, whose result is written to elevationPoints.
 */
package com.norvirio.android.core.home.find.routeDetails

import com.lorravo.androcket_extensions.applyFonts
import com.lorravo.androcket_extensions.color
import com.lorravo.androcket_extensions.dimen
import com.lorravo.androcket_extensions.formatters.IconTint
import com.lorravo.androcket_extensions.formatters.format
import com.lorravo.androcket_extensions.insertAt
import com.lorravo.androcket_extensions.spans.FontSpan
import com.lorravo.androcket_extensions.string
import com.lorravo.androcket_framework.LoadingEvent
import com.lorravo.androcket_framework.RocketVM
import com.norvirio.android.R
import com.norvirio.android.domain.entities.routes.ElevationPoint
import com.norvirio.android.domain.entities.routes.trips.Trip
import com.norvirio.android.domain.useCases.google.GetTripElevationUC
import com.norvirio.android.utils.DistanceFormatter
import com.observables.values.MutableValue
import com.observables.values.Value
import org.koin.standalone.get

class RouteDetailsVM(val trip: Trip) : RocketVM() {

    /**
     * Holds no value until the elevation request started in onInit returns.
     */
    val elevationPoints = MutableValue<ElevationPoint>()

    /**
     * The label is uppercased and followed by a line break, then the marker and the distance from
     * DistanceFormatter. The first span group uses greyM at fontM; the next two use bold greyL at
     * fontXXL and fontL.
     */
    val distanceText = Value(string(R.string.route_details_distance).toUpperCase()
            .plus("\n").plus("♥").plus(DistanceFormatter.format(trip.distance, true))
            .applyFonts(listOf(FontSpan(FontSpan.Kind.COLOR, color(R.color.greyM)),
                    FontSpan(FontSpan.Kind.SIZE, dimen(R.dimen.fontM))),
                    listOf(FontSpan(FontSpan.Kind.COLOR, color(R.color.greyL)),
                            FontSpan(FontSpan.Kind.BOLD, true),
                            FontSpan(FontSpan.Kind.SIZE, dimen(R.dimen.fontXXL))),
                    listOf(FontSpan(FontSpan.Kind.COLOR, color(R.color.greyL)),
                            FontSpan(FontSpan.Kind.BOLD, true),
                            FontSpan(FontSpan.Kind.SIZE, dimen(R.dimen.fontL)))))

    /**
     * Same layout as distanceText, but the duration is formatted without seconds and only two span
     * groups are passed.
     */
    val durationText = Value(string(R.string.route_details_duration).toUpperCase()
            .plus("\n").plus("♥").plus(trip.duration.format(withSeconds = false))
            .applyFonts(listOf(FontSpan(FontSpan.Kind.COLOR, color(R.color.greyM)),
                    FontSpan(FontSpan.Kind.SIZE, dimen(R.dimen.fontM))),
                    listOf(FontSpan(FontSpan.Kind.COLOR, color(R.color.greyL)),
                            FontSpan(FontSpan.Kind.BOLD, true),
                            FontSpan(FontSpan.Kind.SIZE, dimen(R.dimen.fontXXL)))))

    /**
     * The isNotEmpty check guards the index-0 read below. With samples, n trip items give n+1
     * entries: 3 samples yield 4, the first repeating sample 0's elevation with IconTint(0) and 0.
     */
    val elevationItems = MutableValue(if (trip.elevationItems.isNotEmpty()) {
        trip.elevationItems.asSequence().map { ElevationItem(it.elevationInMeter, it.time, it.distance) }.toMutableList().apply {
            // starting point of the profile
            insertAt(0, ElevationItem(trip.elevationItems[0].elevationInMeter,
                    IconTint(0),
                    0))
        }
    } else emptyList())

    override fun onInit() {
        loadElevation()
    }

    /**
     * Koin resolves this on first access, which is the call in loadElevation.
     */
    private val getTripElevationUC: GetTripElevationUC by lazy { get<GetTripElevationUC>() }

    private fun loadElevation() {
        // The loading event goes out before the request starts; the result callback only sets
        // elevationPoints.
        events.post(LoadingEvent(true))
        execute({ getTripElevationUC(trip) }, { elevationPoints.value = it })
    }

}
