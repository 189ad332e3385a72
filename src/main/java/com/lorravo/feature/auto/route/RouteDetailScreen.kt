/*
 * Shows one saved trip on the car screen: a map template listing each stop with its distance,
 * duration and battery levels, or a message when the trip has more stops than the car allows.
 * createTemplate rebuilds the whole template from trip on every call and reads the lazily fetched
 * stop limit. onCreate starts loading a route bitmap through the view model and rebuilds the
 * screen once a non-null bitmap is emitted. onDestroy notifies the view model and cancels that
 * load.
 */
package com.lorravo.feature.auto.route

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import androidx.car.app.CarContext
import androidx.car.app.constraints.ConstraintManager
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarLocation
import androidx.car.app.model.Distance
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.DurationSpan
import androidx.car.app.model.ForegroundCarColorSpan
import androidx.car.app.model.ItemList
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Metadata
import androidx.car.app.model.Place
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.PlaceMarker
import androidx.car.app.model.Row
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.LifecycleOwner
import com.lorravo.feature.auto.core.BaseScreen
import com.norvirio.android.R
import flowbinding.bindFlow
import flowutils.createMutableFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import org.koin.core.component.inject
import routedata.DistanceUnit
import routedata.RouteDetailViewModel
import routedata.Trip
import androidx.lifecycle.lifecycleScope as scope

internal class RouteDetailScreen(
    carContext: CarContext,
    val trip: Trip,
) : BaseScreen(carContext) {

    override val viewModel: RouteDetailViewModel by inject()
    /**
     * Fetched from the car host's ConstraintManager on first use, then kept; it caps how many
     * stops the place-list template may show.
     */
    private val maxItems: Int by lazy {
        carContext.getCarService(ConstraintManager::class.java)
            .getContentLimit(ConstraintManager.CONTENT_LIMIT_TYPE_PLACE_LIST)
    }
    private val bitmapState = createMutableFlow<Bitmap>()
    private var routeJob: Job? = null

    /**
     * Chooses the template by stop count: with a limit of 6, a 7-stop trip gets the message
     * template and a 6-stop trip gets the map list.
     */
    override fun createTemplate() = if (trip.items.size > maxItems) {
        MessageTemplate.Builder(carContext.getString(R.string.trip_too_long_content)).apply {
            // maxItems goes into the title string so the driver sees the limit.
            setTitle(carContext.getString(R.string.trip_too_long_title, maxItems.toString()))
            addAction(Action.BACK)
            setIcon(
                CarIcon.Builder(
                    IconCompat.createWithResource(
                        carContext,
                        R.drawable.design_ic_alert_circle
                    )
                ).build()
            )
        }.build()
    } else {
        PlaceListMapTemplate.Builder().apply {
            // Shows the loading state while templateRequested, inherited from BaseScreen, is
            // false.
            setLoading(!templateRequested)
            setItemList(
                ItemList.Builder().run {
                    // Builds one row per stop, in trip order; the index only decides that the
                    // first row carries the trip total instead of that leg's own distance and
                    // duration.
                    trip.items.forEachIndexed { i, stop ->
                        addItem(
                            Row.Builder().run {
                                setTitle(stop.title)
                                setBrowsable(true)
                                addText(
                                    if (i == 0) {
                                        // Total distance; the "." placeholder is covered by the distance span
                                        SpannableString("${carContext.getString(R.string.charges_total)} : .").apply {
                                            // The total is the sum of every stop's distance in
                                            // kilometres, so legs of 12.5, 30 and 7.5 give 50 km.
                                            // The span starts at the fixed index 8, which is the
                                            // "." only when the label text is five characters
                                            // long, because the dot sits at label length plus
                                            // three.
                                            setSpan(
                                                DistanceSpan.create(
                                                    Distance.create(
                                                        /* distance = */ trip.items.map { it.distance.inKilometers() }.sum(),
                                                        /* unit = */ UNIT
                                                    )
                                                ),
                                                CHARGE_TOTAL_TITLE_TOTAL_INDEX,
                                                CHARGE_TOTAL_TITLE_TOTAL_INDEX +
                                                        CHARGE_TOTAL_TITLE_TOTAL_VALUE_LENGTH,
                                                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                                            )
                                            // Colours the whole total line, label and distance,
                                            // with the secondary colour.
                                            setSpan(
                                                ForegroundCarColorSpan.create(CarColor.SECONDARY),
                                                0,
                                                length,
                                                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                                            )
                                        }
                                    } else {
                                        // Placeholders at 0 and 4 are covered by the distance and duration spans
                                        SpannableString(
                                            ".${DistanceUnit.unit()}."
                                        ).apply {
                                            // The stop's own distance replaces the leading "." at
                                            // index 0.
                                            setSpan(
                                                DistanceSpan.create(
                                                    Distance.create(
                                                        /* distance = */ stop.distance.inKilometers(),
                                                        /* unit = */ UNIT
                                                    )
                                                ),
                                                0, 1,
                                                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                                            )
                                            // The duration is rounded to whole seconds, the unit
                                            // DurationSpan takes, so 95.6 becomes 96. The span at
                                            // 4..5 falls on the trailing "." only when the unit
                                            // text is three characters long.
                                            setSpan(
                                                DurationSpan.create(stop.duration.roundToInt().toLong()),
                                                4, 5,
                                                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                                            )
                                        }
                                    }
                                )
                                // Battery text appears only when the first level is known. Levels
                                // are fractions shown as truncated percents, so 0.456 and 0.8 read
                                // "45% ➜ 80%", and a null second level drops the arrow part.
                                stop.battery.first?.let {
                                    addText("\uD83D\uDD0B ${(it * 100).toInt()}%${stop.battery.second?.let { " ➜ ${(it * 100).toInt()}%" } ?: ""}")
                                }
                                setMetadata(
                                    Metadata.Builder().run {
                                        setPlace(
                                            Place.Builder(
                                                CarLocation.create(stop.location.latitude, stop.location.longitude)
                                            ).run {
                                                setMarker(
                                                    PlaceMarker.Builder().run {
                                                        setColor(CarColor.PRIMARY)
                                                        // Tints the icon white in both the normal and dark
                                                        // variants so it stays readable on the
                                                        // primary-coloured marker.
                                                        setIcon(
                                                            CarIcon.Builder(IconCompat.createWithResource(carContext, stop.iconResId))
                                                                .setTint(
                                                                    CarColor.createCustom(
                                                                        Color.WHITE,
                                                                        Color.WHITE,
                                                                    )
                                                                )
                                                                .build(),
                                                            PlaceMarker.TYPE_ICON
                                                        )
                                                        build()
                                                    }
                                                )
                                                build()
                                            }
                                        )
                                        build()
                                    }
                                )
                                // A row click passes its stop to the view model; the screen does
                                // nothing else on click.
                                setOnClickListener { viewModel.onStopClick(stop) }
                                build()
                            }
                        )
                    }
                    build()
                }
            )
            setHeaderAction(Action.BACK)
            setTitle(trip.title)
        }.build()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Cancels a load left from an earlier creation so an older load cannot emit after a newer
        // one starts.
        routeJob?.cancel()
        routeJob = scope.launch {
            // Runs in the lifecycle scope, so the load also ends with the lifecycle; the bitmap is
            // bounded by ROUTE_MAX_WIDTH by ROUTE_MAX_HEIGHT.
            bitmapState.emit(viewModel.loadTripBitmap(trip, ROUTE_MAX_WIDTH, ROUTE_MAX_HEIGHT))
        }
        // Each non-null bitmap triggers a rebuild via invalidateIfStarted; null emissions are
        // ignored.
        bitmapState.bindFlow(screen = this) {
            if (it != null) invalidateIfStarted()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        viewModel.onDestroy()
        // Stops a still-running bitmap load so it cannot emit after the screen is gone.
        routeJob?.cancel()
    }

    override fun ensureInitialized() {}

    companion object {
        /**
         * Every Distance built here uses kilometres, matching the inKilometers() values passed in.
         */
        private const val UNIT = Distance.UNIT_KILOMETERS

        private const val ROUTE_MAX_WIDTH = 640
        private const val ROUTE_MAX_HEIGHT = 640

        /**
         * Position and length of the "." that the total-distance span replaces in the first row's
         * text.
         */
        private const val CHARGE_TOTAL_TITLE_TOTAL_INDEX = 8
        private const val CHARGE_TOTAL_TITLE_TOTAL_VALUE_LENGTH = 1
    }
}
