package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.route3.ArrivalFormRouteItemViewModel
import app.route3.DepartureFormRouteItemViewModel
import app.route3.PlannerItem
import com.norvirio.android.R

/** The label of a stop row's field: departure, arrival, or a stop between them. */
internal val PlannerItem.title: String
    @Composable get() = stringResource(
        when (this) {
            is DepartureFormRouteItemViewModel -> R.string.planner_departure
            is ArrivalFormRouteItemViewModel -> R.string.planner_arrival
            else -> R.string.planner_stop
        }
    )
