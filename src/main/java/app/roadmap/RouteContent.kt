/*
 * Builds one step card of the route plan from a StationItem and hands title, description, marker
 * image and warning chips to StepCard. Planner stops can add up to two warning chips, for a
 * limited network and for incompatibility. The marker bitmap is padded at the top and end before
 * display. Extra content goes below the card: a clickable operator logo, a label chip, a details
 * row, or a spacer when none of these apply. Clicks on the logo reach the RouteSheetListener
 * through RouteClickAdapter.
 */
package app.roadmap

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.core2.AppGlobals
import app.drawing.BitmapDrawer
import app.drawing.createBitmap
import app.drawing.toAnnotatedString
import app.drawing.wrapBitmap
import app.feedback.card.TextChip
import app.images.BitmapImage
import app.images.ResourceImage
import app.images.UrlImage
import app.planner.PlannerStepCardViewModel
import app.planner.DisplayType
import app.route3.IncompatibleChipBackground
import app.route3.IncompatibleChipContent
import app.route3.IncompatibleIconColor
import app.route3.LimitedNetworkChipBackground
import app.route3.LimitedNetworkChipContent
import app.route3.LimitedNetworkIconColor
import app.route3.PlannerStopItem
import app.route3.StationItem
import app.routesheet.RouteSheetListener
import app.strings.localizedString
import app.typography.AppFonts
import app.ui2.TextSizes
import app.ui.chips.Chip
import app.ui.ImageContent
import app.ui.components.clickableWithoutRipple
import app.ui.components.dpToPx
import app.ui.components.pxToDp
import app.ui.components.squareSize
import app.ui.logos.LogoImage
import app.utils.takeIfTrue
import com.norvirio.android.R
import kotlin.math.roundToInt

/**
 * onProgress is optional and is passed to StepCard unchanged.
 */
@Composable
fun RouteContent(
    modifier: Modifier = Modifier,
    onProgress: ((Float) -> Unit)? = null,
    displayType: DisplayType,
    listener: RouteSheetListener,
    viewModel: StationItem,
) {
    val image = viewModel.image
    // Only planner stops carry the warning flags and logo; other station items get no end chips.
    val stop = viewModel as? PlannerStopItem
    val endView =
        if (stop != null) {
            // listOfNotNull drops the absent warnings, so the list holds zero, one or two chips.
            // The limited network chip always comes first. Ids 10 and 20 keep the two chips apart.
            listOfNotNull(
                if (stop.limitedNetwork != null) {
                    TextChip(
                        id = 10L,
                        startIcon = ResourceImage(R.drawable.design_ic_info_circle, LimitedNetworkIconColor),
                        text =
                            localizedString(AppGlobals.context(), R.string.limited_network_used)
                                .toAnnotatedString(),
                        textStyle =
                            TextStyle(
                                fontSize = TextSizes.caption,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFonts.main,
                            ),
                        containerColor = LimitedNetworkChipBackground,
                        contentColor = LimitedNetworkChipContent,
                    )
                } else {
                    null
                },
                if (stop.incompatible?.takeIfTrue() != null) {
                    TextChip(
                        id = 20L,
                        startIcon = ResourceImage(R.drawable.design_ic_info_circle, IncompatibleIconColor),
                        text =
                            localizedString(AppGlobals.context(), R.string.not_compatible_chargemap_used)
                                .toAnnotatedString(),
                        textStyle =
                            TextStyle(
                                fontSize = TextSizes.caption,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFonts.main,
                            ),
                        containerColor = IncompatibleChipBackground,
                        contentColor = IncompatibleChipContent,
                    )
                } else {
                    null
                },
            )
        } else {
            emptyList()
        }
    val title = viewModel.title
    val description = viewModel.description()

    StepCard(
        modifier,
        onProgress,
        listener,
        PlannerStepCardViewModel(
            displayType,
            image,
            {
                // This lambda is the card's image slot and runs inside StepCard's composition.
                val markerImage = viewModel.markerImage
                // Marker bitmap with extra room at the top and at the end
                val paddedImage =
                    if (markerImage != null) {
                        // Only a BitmapImage marker with a bitmap can be padded. Any other marker
                        // type leaves padded as null and falls through to the unpadded 56 dp image
                        // below.
                        val source = (viewModel.markerImage as? BitmapImage)?.image?.bitmap
                        val padded =
                            source?.let {
                                // At density 2, a 40×40 px marker gets top = 40 and end = 32. The
                                // new bitmap is 72 wide and 80 tall, with the source drawn at (0,
                                // 40), so the empty room is above the marker and to its right.
                                val top = 20.dpToPx()
                                val end = 16.dpToPx()
                                createBitmap(
                                    (it.width + 0f + end).roundToInt(),
                                    (it.height + top + 0f).roundToInt(),
                                    BitmapDrawer(it, 0f, top),
                                )
                            }
                        if (padded != null) BitmapImage(wrapBitmap(padded)) else null
                    } else {
                        null
                    }
                // This is the same marker without padding. It is used when no padded bitmap could
                // be made.
                val fallbackImage = viewModel.markerImage
                val paddedBitmap = paddedImage?.image?.bitmap
                // The padded image is shown at its exact pixel size converted to dp, so the added
                // margins stay in the layout.
                if (paddedBitmap != null) {
                    ImageContent(
                        modifier =
                            Modifier
                                .width(paddedBitmap.width.pxToDp())
                                .height(paddedBitmap.height.pxToDp()),
                        image = paddedImage,
                    )
                } else if (fallbackImage != null) {
                    ImageContent(
                        modifier = Modifier.size(56.dp),
                        image = fallbackImage,
                    )
                }
            },
            endView,
            title,
            description,
        ),
        viewModel,
    ) {
        // The trailing lambda holds the content below the card. Each block here is indented 56 dp
        // to line up with the text beside the marker.
        val logo = (viewModel as? PlannerStopItem)?.logo
        if (logo != null) {
            Box(
                modifier =
                    Modifier
                        .padding(start = 56.dp, top = 8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .clickableWithoutRipple(onClick = RouteClickAdapter(listener, viewModel)),
            ) {
                LogoImage(Modifier.squareSize(25), logo)
            }
        }
        val label = viewModel.label
        if (label != null) {
            // The label chip gets its icon from the label's URL, tinted with ThemeTextColor.
            Chip(
                Modifier.padding(start = 56.dp, top = 12.dp, end = 16.dp),
                RouteListItem(
                    UrlImage(label.iconUrl, ThemeTextColor),
                    label.text(),
                    TextStyle(
                        fontSize = TextSizes.caption,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.main,
                    ),
                ),
            )
        }
        val details = viewModel.details
        if (details != null) {
            StepDetailsRow(Modifier.padding(start = 56.dp, top = 8.dp, end = 20.dp), details)
        }
        // The spacer is added only when nothing at all sits below the title: an empty description,
        // no label and no details. It gives such a card 16 dp of bottom room.
        if (viewModel.description().isEmpty() && viewModel.label == null && viewModel.details == null) {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(16.dp),
            )
        }
    }
}
