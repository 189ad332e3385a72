/*
 * Builds a reliability section made of two bordered cards side by side, both filled with the
 * `color` passed in. The left card shows the trackers from `viewModel.connectionOut` and calls
 * `listener.onRefresh()` when tapped. The right card is twice as wide and shows the charge and
 * report counts from `viewModel.chargingDetails` in two tappable halves. Tapping the charge half
 * goes through `RetryAction` to `onBack2()`, and tapping the report half goes through
 * `DismissAction` to `onLoaded()`. When `listener` is null, every tap does nothing.
 */
package talretor.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import app.ui.ImageContent as DesignImage
import androidx.compose.material3.VerticalDivider
import app.ui.clickableNoRipple as noRippleClickable
import app.compose.image.ComposeImageResourceColored as DrawableResVector
import app.planner.StepCardListener
import reliability.ChargingCounts
import app.ui.components3.ScreenState
import reliability.SuccessTrackersHandler
import theme.ChargeTheme
import trackers.SuccessTrackersView

@Composable
internal fun ReliabilityScreen(
    viewModel: ScreenState,
    listener: StepCardListener?,
    color: Color
) {
    // The `layoutId` tag lets an enclosing layout that matches children by id pick out this
    // column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .layoutId("reliability"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Leaves a fixed 12dp gap above the cards.
        Spacer(modifier = Modifier.height(12.dp))

        // `IntrinsicSize.Max` sets the row's height to the tallest child's intrinsic height. Each
        // card then uses `fillMaxHeight` to reach that height, so both cards end up the same
        // height. Without it, `fillMaxHeight` would fill whatever height the parent allows.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With weights of 1 and 2, the left card takes one third of the row's width. For a
            // 300dp row that is 100dp for the left card and 200dp for the right. The inner end
            // padding here plus the start padding on the right card leave a 16dp gap between them.
            InfoRow(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .padding(end = 8.dp)
                    .fillMaxHeight(fraction = 1f),
                item = viewModel.connectionOut.trackers,
                color = color,
                onClick = { listener?.onRefresh() }
            )

            ChargingDetails(
                modifier = Modifier
                    .weight(weight = 2f, fill = true)
                    .padding(start = 8.dp)
                    .fillMaxHeight(fraction = 1f),
                dimensions = viewModel.chargingDetails,
                listener = listener,
                color = color,
            )
        }
    }
}

/**
 * Splits the card into two equal halves with a divider between them. The left half shows the
 * charge count and the right half the report count. When a count is 0, both its icon and its
 * number switch to `linkDynamic`.
 */
@Composable
private fun ChargingDetails(
    modifier: Modifier = Modifier,
    dimensions: ChargingCounts,
    listener: StepCardListener?,
    color: Color
) {
    // The border is drawn with the same small shape used for clipping, so the background and the
    // outline share the same rounded corners.
    Surface(
        modifier = modifier
            .clip(ChargeTheme.shapes.small)
            .border(BorderStroke(1.dp, ChargeTheme.borders.card.stroke.color), ChargeTheme.shapes.small),
        color = color,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping anywhere in this half, icon or number, invokes `RetryAction`, which
                // calls `listener?.onBack2()`.
                Column(
                    modifier = Modifier
                        .weight(weight = 1f, fill = true)
                        .fillMaxHeight(fraction = 1f)
                        .noRippleClickable(
                            onClick = RetryAction(callback = listener),
                        ),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The tint comes from `PriceLabelContent`, which picks `linkDynamic` when
                    // `chargeCount` is 0 and `iconColors.primary` otherwise.
                    DesignImage(
                        modifier = Modifier
                            .size(32.dp),
                        imageModifier = Modifier.fillMaxSize(),
                        image = DrawableResVector(
                            drawable = R.drawable.design_ic_lightning_out,
                            tint = PriceLabelContent(dimensions),
                        ),
                    )

                    // The text follows the same zero rule as the icon, but a non-zero count uses
                    // `textPrimary` instead of the icon colour. For example, 0 shows "0" in
                    // `linkDynamic` and 5 shows "5" in `textPrimary`.
                    Text(
                        text = dimensions.chargeCount.toString(),
                        style = ChargeTheme.typography.textBody1Bold.copy(
                            color = when (dimensions.chargeCount) {
                                0 -> ChargeTheme.colors.linkDynamic
                                else -> ChargeTheme.colors.textPrimary
                            },
                        ),
                    )
                }

                VerticalDivider()

                // Tapping anywhere in this half invokes `DismissAction`, which calls
                // `listener?.onLoaded()`.
                Column(
                    modifier = Modifier
                        .weight(weight = 1f, fill = true)
                        .fillMaxHeight(fraction = 1f)
                        .noRippleClickable(
                            onClick = DismissAction(callback = listener),
                        ),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DesignImage(
                        modifier = Modifier
                            .size(32.dp),
                        imageModifier = Modifier.fillMaxSize(),
                        image = DrawableResVector(
                            drawable = R.drawable.design_ic_speakerphone_out,
                            tint = {
                                when (dimensions.reportCount) {
                                    0 -> ChargeTheme.colors.linkDynamic
                                    else -> ChargeTheme.iconColors.primary
                                }
                            },
                        ),
                    )

                    // A `reportCount` of 3 shows "3" in `textPrimary`, while 0 shows "0" in
                    // `linkDynamic`.
                    Text(
                        text = dimensions.reportCount.toString(),
                        style = ChargeTheme.typography.textBody1Bold.copy(
                            color = when (dimensions.reportCount) {
                                0 -> ChargeTheme.colors.linkDynamic
                                else -> ChargeTheme.colors.textPrimary
                            },
                        ),
                    )
                }
            }
        }
    )
}

/**
 * Wraps the trackers view in a card with the same clip, border and background as the charging
 * card. Tapping anywhere on the card forwards to `onClick`.
 */
@Composable
private fun InfoRow(
    modifier: Modifier = Modifier,
    item: SuccessTrackersHandler,
    onClick: () -> Unit,
    color: Color
) {
    // The click modifier comes after the clip and border, so the tap area is the whole clipped
    // card, including its padding.
    Surface(
        modifier = modifier
            .clip(ChargeTheme.shapes.small)
            .border(BorderStroke(1.dp, ChargeTheme.borders.card.stroke.color), ChargeTheme.shapes.small)
            .noRippleClickable(
                onClick = { onClick() }
            ),
        color = color,
        content = {
            Box(
                modifier = Modifier
                    .padding(bottom = 12.dp),
                contentAlignment = Alignment.Center
            ) {
              // The trackers view gets 12dp of padding at the sides and top and 8dp below it.
              // Together with the Box's own 12dp bottom padding, that leaves 20dp under the
              // trackers view.
              SuccessTrackersView(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .padding(top = 12.dp, bottom = 8.dp),
                    item = item
                )
            }
        },
    )
}
