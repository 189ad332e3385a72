/*
 * Renders one vehicle row: a bordered car icon, a two-line name whose version line gets its own
 * colour, an optional loading spinner or warning icon, the VehicleSection, and an optional warning
 * caption below. The expanded flag of VehicleItem picks the colours and turns on click handling.
 * VehicleRowState picks the card wrapper, the spinner, the warning and which click callback is
 * used.
 */
package app.ui.consumption

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.cards.AppCard
import com.norvirio.android.R
import app.compose.image.ComposeImageResourceColored
import app.ui.clickableItem
import app.ui.conditionalModifier as thenIf
import app.ui2.interFamily as AppFontFamily
import app.ui2.AppShapes
import app.ui2.TextSizes
import app.model.Vehicle
import app.ui.clickableRipple as rowClickable
import app.ui.consumption.SelectItemCallback as VehicleClickCallback
import app.ui.consumption.SelectItemAction as VehicleRowClickCallback
import theme.LocalAppTheme
import app.ui.ImageContent

@Composable
fun VehicleItem2(modifier: Modifier, vehicleViewModel: VehicleItem, viewModel: VehicleRowState) {

    // The label is brand and model on the first line and the version on the second, for example
    // "Acme X\nSport".
    val label = vehicleViewModel.get.let {
        "${it.brand.name} ${it.model.name}" + "\n${it.version.name}"
    }

    val vehicleName = vehicleViewModel.get.version.name

    // Despite the name this is a colour, and it is applied only to the version span. The rest of
    // the label takes textColor below, so an expanded row shows the version in accent and the
    // other words in emphasis.
    val textStyleModifier = if (vehicleViewModel.expanded) {
        LocalAppTheme.current.texts.accent.strong
    } else {
        LocalAppTheme.current.texts.primary
    }

    // The vehicle version inside the label gets its own colour.
    val annotated = buildAnnotatedString {
        append(label)
        // The search is case-insensitive and takes the last match, which is the version line at
        // the end of the label; an empty version name matches at the end with zero length.
        val index = label.lastIndexOf(vehicleName, ignoreCase = true)
        // For "Acme X\nSport" the match is at 7, so characters 7 to 12 are coloured; when nothing
        // matches the label stays in a single colour.
        if (index != -1) {
            addStyle(
                style = SpanStyle(color = textStyleModifier),
                start = index,
                end = index + vehicleName.length
            )
        }
    }

    // The row is built as a lambda so it can be emitted either inside AppCard or bare, depending
    // on enabled.
    val content: @Composable () -> Unit = {
        Column(modifier = Modifier.background(LocalAppTheme.current.surfaces.vehicleCard.background.selected)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                val borderColor = if (vehicleViewModel.expanded) {
                    LocalAppTheme.current.surfaces.vehicleCard.border.selected
                } else {
                    LocalAppTheme.current.surfaces.vehicleCard.border.idle
                }
                // Padding sits both outside and inside the border, so the bordered square measures
                // 36 + 2×8 = 52dp and has an 8dp gap around it.
                Box(
                    modifier = Modifier
                        .padding(8.dp)
                        .border(1.dp, borderColor, AppShapes.icon)
                        .padding(8.dp)
                ) {
                    // The tint lambda chooses the same two colours that VehicleTintProvider
                    // resolves for expanded and collapsed items.
                    ImageContent(
                        modifier = Modifier.size(36.dp),
                        image = ComposeImageResourceColored(R.drawable.design_ic_car) { if (vehicleViewModel.expanded) LocalAppTheme.current.icons.emphasis.strong else LocalAppTheme.current.texts.primary }
                    )
                }
                val textColor = if (vehicleViewModel.expanded) {
                    LocalAppTheme.current.texts.emphasis.strong
                } else {
                    LocalAppTheme.current.texts.primary
                }
                // The weight makes the text take the row's leftover width, which pushes the
                // spinner, warning icon and VehicleSection to the end.
                Text(
                    text = annotated,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 16.dp)
                        .weight(1f),
                    style = TextStyle(
                        fontSize = TextSizes.body,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily
                    ).copy(color = textColor)
                )
                if (viewModel.removable) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = LocalAppTheme.current.indicators.loading,
                        strokeWidth = 2.dp
                    )
                }
                // When removable is set the spinner wins, so the spinner and the warning icon
                // never appear together.
                if (viewModel.title != null && !viewModel.removable) {
                    Icon(
                        painter = painterResource(R.drawable.design_ic_alert_circle),
                        contentDescription = "",
                        modifier = Modifier.size(30.dp),
                        tint = LocalAppTheme.current.status.warningIcon
                    )
                }
                VehicleSection(vehicleViewModel, viewModel)
            }
            // Pinned items get no divider under their row; the divider starts 8dp in.
            if (!vehicleViewModel.getPinned()) {
                Divider(color = LocalAppTheme.current.outlines.divider, startIndent = 8.dp)
            }
        }
    }

    // Clipping to the item shape bounds the click feedback. The click modifier is only added while
    // the item is expanded, so collapsed items get no click handling from here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppShapes.item)
            .thenIf(vehicleViewModel.expanded) {
                // Rows with an interaction use the row click handling, the others a plain item click.
                if (viewModel.icon == null) {
                    it.clickableItem(onClick = VehicleClickCallback(vehicleViewModel, viewModel))
                } else {
                    it.rowClickable(onClick = VehicleRowClickCallback(vehicleViewModel, viewModel))
                }
            }
    ) {
        // With enabled set the row is wrapped in an AppCard tinted with the same selected or idle
        // border colours as the icon box.
        if (viewModel.enabled) {
            AppCard(
                modifier = Modifier.clip(AppShapes.item),
                color = if (vehicleViewModel.expanded) {
                    LocalAppTheme.current.surfaces.vehicleCard.border.selected
                } else {
                    LocalAppTheme.current.surfaces.vehicleCard.border.idle
                }
            ) {
                content()
            }
        } else {
            content()
        }

        // The open property is copied into a local so Kotlin can smart-cast it to non-null for
        // Text.
        val title = viewModel.title
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 8.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = TextSizes.caption,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily
                ).copy(color = LocalAppTheme.current.status.warningText)
            )
        }
    }

}
