/*
 * Builds the car screen for one route taken from the bundle. If the route has more steps than
 * limitedSize it shows a warning message; otherwise it shows a map template with one row per step,
 * each holding distance, duration, battery text and a map marker. onCreate loads a route bitmap
 * from the repository into bitmapState, and each non-null value collected from that state calls
 * invalidate so the host asks onGetTemplate again. The load job is kept so that a repeated
 * onCreate, or onDestroy, can cancel it.
 */
package com.lorravo.auto.route.detail

import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarLocation
import androidx.car.app.model.Distance
import androidx.car.app.model.DistanceSpan
import androidx.car.app.model.DurationSpan
import androidx.car.app.model.ItemList
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Metadata
import androidx.car.app.model.Place
import androidx.car.app.model.PlaceListMapTemplate
import androidx.car.app.model.PlaceMarker
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.lorravo.auto.core.base.BaseScreen
import com.norvirio.android.R

import flows.collectWithLifecycle

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.get

import routedetail.RouteDetailRepository
import routedetail.StepClickListener

import routes.RouteScreens
import routes.RouteText

import text.StatusCodes

/**
 * Route detail screen: map with markers over the list of the route's steps.
 */
class RouteDetailScreen(
    carContext: CarContext,
    private val bundle: RouteScreens.Bundle,
) : BaseScreen(carContext) {

    /**
     * Resolved through Koin on first access only; the synchronized lazy runs the lookup once even
     * if threads race on that first read.
     */
    override val viewModel: RouteDetailRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<RouteDetailRepository>()
    }

    /**
     * Starts null, and only a non-null bitmap written by the load in onCreate causes a redraw.
     */
    private val bitmapState = MutableStateFlow<Bitmap?>(null)
    /**
     * Holds the running bitmap load so it can be cancelled before a new load starts and when the
     * screen is destroyed.
     */
    private var loadJob: Job? = null

    override fun loadModules() {
        // Nothing to load for this screen.
    }

    override fun onGetTemplate(): Template {
        // Show an error when the route has more steps than can be displayed.
        val route = bundle.argRoutes
        // The comparison is strictly greater, so a route with exactly limitedSize steps still gets
        // the map list; the warning title repeats limitedSize as the allowed count.
        if (route.steps.size > limitedSize) {
            return MessageTemplate.Builder(
                StatusCodes.getText(carContext, R.string.trip_too_long_content),
            )
                .setTitle(
                    StatusCodes.getFormatted(
                        carContext,
                        R.string.trip_too_long_title,
                        limitedSize.toString(),
                    ),
                )
                .setHeaderAction(Action.b)
                .setIcon(
                    CarIcon.Builder(
                        IconCompat.createWithResource(
                            carContext,
                            R.drawable.design_ic_alert_circle,
                        ),
                    ).build(),
                )
                .build()
        }

        return PlaceListMapTemplate.Builder().apply {
            setLoading(!isReady)
            setItemList(
                ItemList.Builder().apply {
                    route.steps.forEachIndexed { index, step ->
                        addItem(Row.Builder().apply {
                            setTitle(step.index)
                            setBrowsable(true)

                            // Only the first row carries the route total; every later row shows
                            // its own step's distance and duration instead.
                            if (index == 0) {
                                val charges = carContext.getString(R.string.charges_total)
                                addText(
                                    SpannableString(
                                        "$charges : ."
                                    ).apply {
                                        // Sums the distance value of every step, including this
                                        // first one, so steps of 1.5, 2.0 and 0.5 pass 4.0 into
                                        // the span.
                                        var total = 0.0
                                        route.steps.forEach { total += it.distance.value() }
                                        // The span covers the final dot, whatever the length of
                                        // the charges label.
                                        setSpan(
                                            DistanceSpan.create(
                                                Distance.a(total)
                                            ),
                                            length - 1,
                                            length,
                                            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                                        )
                                        // The second span colours the whole text, label and
                                        // distance alike, from index 0 to length.
                                        setSpan(
                                            CarColor.c,
                                            0,
                                            length,
                                            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                                        )
                                    },
                                )
                            } else {
                                // The text is dot, separator, dot: the distance span covers index
                                // 0 and the duration span covers index 4, so the closing dot sits
                                // at index 4 only when the separator is three characters long, for
                                // example ".", " - ", "." giving length 5.
                                val term = RouteText.separator()
                                addText(
                                    SpannableString(
                                        ".$term.",
                                    ).apply {
                                        setSpan(
                                            DistanceSpan.create(
                                                Distance.a(step.distance.value())
                                            ),
                                            0,
                                            1,
                                            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                                        )
                                        // The duration is divided by 1000 before it becomes a
                                        // Long, so 90500 gives 90 and any fraction is dropped.
                                        setSpan(
                                            DurationSpan.create(
                                                (step.duration / 1000).toLong(),
                                            ),
                                            4,
                                            5,
                                            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                                        )
                                    },
                                )
                            }

                            // Battery text appears only when the start level is set, and the arrow
                            // and end level appear only when the end level is set too. Levels are
                            // fractions scaled to whole percent and truncated, so 0.25 and 0.1
                            // read "25% ➜ 10%".
                            step.batteryLevels.let { (from, to) ->
                                from?.let {
                                    addText(
                                        buildString {
                                            append("🔋")
                                            append(" ")
                                            append("${(((from ?: 0f)) * 100).toInt()}%")
                                            to?.let {
                                                append(" ")
                                                append("➜")
                                                append(" ")
                                                append("${(((to ?: 0f)) * 100).toInt()}%")
                                            }
                                        },
                                    )
                                }
                            }
                            // Each row carries its step's coordinates as a place, drawn as a
                            // marker with the step's icon tinted by a custom colour of -1 for both
                            // day and night, which as an ARGB int is opaque white.
                            setMetadata(
                                Metadata.Builder().apply {
                                    setPlace(
                                        Place.Builder(
                                            CarLocation.create(
                                                step.location.latitude,
                                                step.location.longitude,
                                            ),
                                        )
                                            .setMarker(
                                                PlaceMarker.Builder()
                                                    .setColor(CarColor.b)
                                                    .setIcon(
                                                        CarIcon.Builder(
                                                            IconCompat
                                                                .b(
                                                                    step.markerIcon,
                                                                ),
                                                        )
                                                            .setTint(CarColor.createCustom(-1, -1))
                                                            .build(),
                                                        PlaceMarker.TYPE_ICON,
                                                    )
                                                    .build(),
                                            )
                                            .build(),
                                    )
                                }
                                    .build(),
                            )
                            // The listener receives this screen together with the step the row was
                            // built for.
                            setOnClickListener(StepClickListener(this@RouteDetailScreen, step))
                        }.build())
                    }
                }.build(),
            )

            setHeaderAction(Action.b)

            setTitle(route.name)
        }.build()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Cancelling first keeps two loads from racing to write bitmapState if onCreate runs
        // again.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Whatever the repository returns replaces the state value, and a null result triggers
            // no redraw.
            bitmapState.value = viewModel.loadRouteBitmap(640, 640)
        }
        // The collector skips the initial null, so the first redraw comes only once a bitmap has
        // loaded.
        bitmapState.collectWithLifecycle(this) {
            if (it != null) invalidate()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops a bitmap load that is still running when the screen goes away.
        loadJob?.cancel()
    }
}
