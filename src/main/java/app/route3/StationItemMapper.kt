/*
 * Converts a route model into the flat row list of the station list. buildStationItems walks the
 * route's legs in order. For every stop after the departure, it first adds a StationRow2 separator
 * carrying the leg's values and an optional reduced-speed marker, then the stop's own row.
 * toStationItem chooses the StationItem class from the step type, and ActionsFactory later derives
 * each row's actions from that class. The mapper reads only from its arguments and keeps no state
 * between calls.
 */
package app.route3

import app.compose.image.SerializableBitmapIllustration
import app.drawing.TextStyles.createBuilder
import app.drawing.toPictureModel
import app.map.icons.SpeedBitmapFactory
import app.model.ArrivalStepModel
import app.model.ChargeStepDurationSettingsModel
import app.model.ChargeStepEnergySettingsModel
import app.model.ChargingSettings
import app.model.DepartureStepModel
import app.model.PlannerChargeStep
import app.model.RouteStep
import app.model.UserDefinedChargeStep
import app.model.WaypointStepModel
import app.ui.components3.ContentSlotViewModel

/**
 * List-specific mapping/orchestration — reads domain state & applies UI conventions.
 */
internal object StationItemMapper {

    /**
     * Returns a new list on each call; legs whose type has no branch add nothing.
     */
    fun buildStationItems(model: StationListSource): ArrayList<ListItem> {
        return ArrayList<ListItem>().apply {
            // position is the leg's index in allLegs, not in the output list. With departure,
            // waypoint and arrival legs, the waypoint's ChargerStationItem gets position 1
            // although it is the third row added.
            model.itemSource.allLegs.forEachIndexed { position, it ->
                when (it) {
                    is DepartureStepModel -> {
                        // The departure row is built from itemSource.departure rather than from
                        // the leg itself; every call here passes true for isPassCompatible.
                        add(toStationItem(position, model.itemSource.departure, true))
                    }
                    is WaypointStepModel -> {
                        add(
                            StationRow2(
                                distance = it.status,
                                weight = it.distance,
                                enabled = it.isVisible,
                                marker = it.reducedSpeed.let {
                                    // The inner it is the reduced-speed value and speed is that
                                    // same value. The pair therefore holds its speed and a bitmap
                                    // drawn from it, or null and null when there is no reduced
                                    // speed.
                                    it?.speed to it?.let { speed ->
                                        SerializableBitmapIllustration(
                                            SpeedBitmapFactory.createSpeedBitmap(
                                                speed.speed
                                            ).toPictureModel()
                                        )
                                    }
                                },
                            )
                        )
                        // The separator is added before the stop's row, so each stop after the
                        // departure takes two consecutive entries.
                        add(toStationItem(position, it, true))
                    }
                    is ChargingSettings -> {
                        add(
                            StationRow2(
                                distance = it.status,
                                weight = it.distance,
                                enabled = it.isVisible,
                                marker = it.reducedSpeed.let {
                                    it?.speed to it?.let { speed ->
                                        SerializableBitmapIllustration(
                                            SpeedBitmapFactory.createSpeedBitmap(
                                                speed.speed
                                            ).toPictureModel()
                                        )
                                    }
                                },
                            )
                        )
                        add(toStationItem(position, it, true))
                    }
                    is ArrivalStepModel -> {
                        add(
                            StationRow2(
                                distance = it.status,
                                weight = it.distance,
                                enabled = it.isVisible,
                                marker = it.reducedSpeed.let {
                                    it?.speed to it?.let { speed ->
                                        SerializableBitmapIllustration(
                                            SpeedBitmapFactory.createSpeedBitmap(
                                                speed.speed
                                            ).toPictureModel()
                                        )
                                    }
                                },
                            )
                        )
                        // Like the departure, the arrival row comes from itemSource.arrival, not
                        // from the leg.
                        add(
                            toStationItem(
                                position,
                                model.itemSource.arrival,
                                true
                            )
                        )
                    }
                }


            }
        }
    }

    fun toStationItem(
        position: Int,
        step: RouteStep,
        isPassCompatible: Boolean
    ): StationItem {
        // The when has no else and is used as a value, so it must cover every RouteStep subtype; a
        // new subtype will not compile until it gets a branch here.
        return when (step) {
            is DepartureStepModel -> {
                TitledRouteItem(
                    title = step.name,
                    subtitle = step.address.createBuilder(),
                    distanceText = step.energy
                )
            }
            is ChargingSettings -> {
                // Planner-only fields are read through safe casts, so they stay null for other
                // charge steps.
                ChargeStepItem(
                    position = position,
                    stepType = (step as? UserDefinedChargeStep)?.let {
                        when (it.settings) {
                            is ChargeStepEnergySettingsModel -> ChargeStepItem.StepType.Energy
                            is ChargeStepDurationSettingsModel -> ChargeStepItem.StepType.Duration
                            null -> ChargeStepItem.StepType.None
                        }
                    },
                    name = step.name,
                    duration = ConsumptionTextLambda(
                        isPassCompatible,
                        step
                    ),
                    notChargemapPassCompatibleForced = (step as? PlannerChargeStep)?.notChargemapPassCompatibleForced,
                    forcedNetwork = (step as? PlannerChargeStep)?.forcedNetwork?.name,
                    badge = step.state?.let { state ->
                        RouteIconItem(
                            url = state.iconUrl,
                            content = PowerLabelContent(state)
                        )
                    },
                    distanceText = step.voltage,
                    visibility = step.energy,
                    poolSize = step.duration,
                    poolRatingsContent = step.currentType?.let {
                        // Present ratings become a content slot pairing the global rating with a
                        // ReviewsLabelContent.
                        ContentSlotViewModel(it.globalRating, ReviewsLabelContent(it))
                    }
                )
            }
            is WaypointStepModel -> {
                // Waypoints become flag rows; the step's energy value is passed as maxPower, and a
                // null value hides the bar chart.
                ChargerStationItem(
                    position,
                    step.name,
                    content = step.address.createBuilder(),
                    maxPower = step.energy
                )
            }
            is ArrivalStepModel -> {
                // Arrival gets the compact row type, with the same fields as the departure row.
                CompactStationItem(
                    title = step.name,
                    subtitle = step.address.createBuilder(),
                    distanceText = step.energy
                )
            }
        }
    }
}
