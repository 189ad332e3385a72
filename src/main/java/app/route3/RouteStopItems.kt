package app.route3

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored
import app.compose.image.SerializableBitmapIllustration
import app.time.Duration
import app.ui.components3.ContentSlotViewModel
import chart.bar.BarItem
import com.norvirio.android.R

/** The battery level a route end or a charge stop shows at its end, as a bar (none when unknown). */
private fun batteryBar(level: Float?): ComposeImage? = level?.let { SerializableBitmapIllustration(BarItem.createBarView(BarItem(it, false))) }

/** The departure of a route: its place, its address and the battery level set for it. */
class TitledRouteItem(
    override val title: String,
    val subtitle: @Composable () -> AnnotatedString,
    val distanceText: Float?,
) : StationItem {
    override val leadingVisual: ComposeImage get() = ComposeImageResourceColored(R.drawable.design_ic_flag_out) { SecondaryTintLambda() }
    override val content: @Composable () -> AnnotatedString get() = subtitle
    override val trailingVisual: ComposeImage? get() = batteryBar(distanceText)
    override val badge: RouteIconItem? = null
    override val iconState: ItemIconState? = null
}

/** The arrival of a route: its place, its address and the battery level left there. */
class CompactStationItem(
    override val title: String,
    val subtitle: @Composable () -> AnnotatedString,
    val distanceText: Float?,
) : StationItem {
    override val leadingVisual: ComposeImage get() = ComposeImageResourceColored(R.drawable.design_ic_flag_arrival) { SecondaryTintLambda() }
    override val content: @Composable () -> AnnotatedString get() = subtitle
    override val trailingVisual: ComposeImage? get() = batteryBar(distanceText)
    override val badge: RouteIconItem? = null
    override val iconState: ItemIconState? = null
}

/**
 * A charge stop of a route ([position] is its leg's index): the pool's name, the charge text
 * ([duration]), its connector ([badge]), the battery levels on arrival ([distanceText]) and on
 * leaving ([visibility]), the charge time ([poolSize]) and the pool's rating; [stepType] is set for
 * a stop the user added, which can be deleted.
 */
class ChargeStepItem(
    val position: Int,
    val stepType: StepType?,
    val name: String,
    val duration: @Composable () -> AnnotatedString,
    val notChargemapPassCompatibleForced: Boolean?,
    val forcedNetwork: String?,
    override val badge: RouteIconItem?,
    val distanceText: Float,
    val visibility: Float,
    val poolSize: Duration,
    val poolRatingsContent: ContentSlotViewModel?,
) : StationItem {
    enum class StepType { Energy, Duration, None }

    override val title: String get() = name
    override val content: @Composable () -> AnnotatedString get() = duration
    override val leadingVisual: ComposeImage get() = ComposeImageResourceColored(R.drawable.design_ic_lightning) { AccentTintLambda() }
    override val trailingVisual: ComposeImage? get() = batteryBar(visibility)
    override val iconState: ItemIconState? = null
}
