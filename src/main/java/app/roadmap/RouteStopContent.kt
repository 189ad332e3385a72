package app.roadmap

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.image.UrlIllustration
import app.planner.DisplayType
import app.planner.PlannerStepCardViewModel
import app.route3.StationItem
import app.route3.StationListState
import app.route3.text
import app.selralin.VehicleListener
import app.ui.ImageContent
import com.norvirio.android.R

/**
 * A stop of the route as a step card: its icon, its name, its text (address, or charge time and
 * battery levels), the battery bar at its end and, for a charge stop, its connector.
 */
@Composable
internal fun showRouteContent(
    modifier: Modifier,
    onProgress: ((Float) -> Unit)?,
    displayType: DisplayType,
    listener: RouteListener,
    viewModel: StationItem,
) {
    val trailing = viewModel.trailingVisual
    val trailingContent: (@Composable () -> Unit)? = trailing?.let { { ImageContent(Modifier, Modifier.size(48.dp, 20.dp), it) } }
    StepSwitcher(
        modifier,
        onProgress,
        listener,
        PlannerStepCardViewModel(displayType, viewModel.leadingVisual, trailingContent, null, viewModel.title, viewModel.content.text()),
        viewModel,
    ) {
        val badge = viewModel.badge
        if (badge != null) {
            Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                ImageContent(Modifier.padding(end = 8.dp), Modifier.size(20.dp), UrlIllustration(badge.url, null))
                Text(badge.content.text())
            }
        }
    }
}

/** The head of a route's plan: its summary with Navigate and Save (RouteActionSheet), back, and what the route was planned with (its filters). */
@Composable
internal fun showRouteSheet(listener: VehicleListener, viewModel: StationListState) {
    RouteActionSheet(listener, viewModel)
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = listener::onBack) { Icon(painterResource(R.drawable.design_ic_close), null) }
        ImageContent(Modifier.padding(end = 8.dp), Modifier.size(24.dp), viewModel.filter.icon)
        Text(viewModel.filter.text.resolve())
    }
}
