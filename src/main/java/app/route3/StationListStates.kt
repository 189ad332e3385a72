package app.route3

import app.compose.image.ComposeImageResourceColored
import app.ui.components3.IconLabelPlaceContent
import com.norvirio.android.R
import text.StringText

/**
 * The plan of a route as its steps screen shows it: which route it is, the vehicle it was planned
 * for, and its rows (each stop, with the drive before it).
 */
fun StationListSource.toStationListState(): StationListState = StationListState(
    summary,
    IconLabelPlaceContent(
        ComposeImageResourceColored(R.drawable.design_ic_car) { SecondaryTintLambda() },
        StringText("${itemSource.vehicle.brand.name} ${itemSource.vehicle.model.name}"),
    ),
    StationItemMapper.buildStationItems(this),
)
