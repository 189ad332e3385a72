/*
 * Draws a bordered card with an icon and title in a row above a body text, and the whole card can
 * be clicked when hasIcon is true. The fill and border come from LocalColorScheme, chosen by
 * hasIcon and enabled together. The icon and both texts pass through resolveContentColor with
 * hasIcon, so they all switch to the disabled content color when hasIcon is false. Both texts
 * shrink between textSize13 and textSize11 through AutoSizeText.
 */
package app.feedback.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.design.AppFontFamily
import app.design.AppShapes
import app.ui2.TextSizes
import app.theme.LocalColorScheme
import app.ui.AutoSizeText
import app.ui.FontSizeRange
import app.ui.ImageContent
import app.ui.modifiers.clickableArea

@Composable
fun LabeledAction(
    modifier: Modifier = Modifier,
    @DrawableRes drawableResId: Int,
    color: Color,
    title: String = "",
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    hasIcon: Boolean
) {
    // The fill has two outcomes. Without an icon, or when disabled, it is the plain card
    // background; only hasIcon together with enabled gives the selected background.
    val backgroundColor = if (!hasIcon) {
        LocalColorScheme.current.surfaces.card.background.color
    } else {
        if (enabled) {
            LocalColorScheme.current.selected.background
        } else {
            LocalColorScheme.current.surfaces.card.background.color
        }
    }
    // The border follows the same split, except that hasIcon=true with enabled=false uses the
    // disabled content color rather than the outline. That case gives a disabled border on the
    // card background.
    val borderColor = if (!hasIcon) {
        LocalColorScheme.current.content.outline
    } else {
        if (enabled) {
            LocalColorScheme.current.selected.border
        } else {
            LocalColorScheme.current.content.disabled
        }
    }
    // The card is clipped to its shape before clickableArea, so touch feedback stays inside the
    // corners. Clicks are switched on by hasIcon, not by enabled.
    Surface(
        modifier = modifier
            .clip(AppShapes.card)
            .clickableArea(enabled = hasIcon, onClick = { onClick() }),
        shape = AppShapes.card,
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        // The two paddings add up: 8dp on every side plus 4dp more vertically, which gives 12dp at
        // the top and bottom and 8dp at the sides.
        Column(
            modifier = Modifier.padding(8.dp).padding(vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint is given as a supplier, so the color is resolved when the image draws.
                // With hasIcon false, the passed color is replaced by the disabled color.
                ImageContent(
                    Modifier.size(25.dp),
                    Modifier.fillMaxSize(),
                    ComposeImageResourceColored(
                        resourceId = drawableResId,
                        colorSupplier = { resolveContentColor(hasIcon, color) }
                    )
                )
                // The title allows up to three lines and shrinks from textSize13 toward
                // textSize11. The fontSize in its style is the top of that range.
                AutoSizeText(
                    title,
                    FontSizeRange(TextSizes.textSize11, TextSizes.textSize13),
                    Modifier.padding(vertical = 4.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    textStyle = TextStyle(
                        fontSize = TextSizes.textSize13,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily
                    ).copy(color = resolveContentColor(hasIcon, LocalColorScheme.current.content.title))
                )
            }
            // The body text also takes its color from hasIcon and keeps one to two lines, starting
            // at the smallest size in its range.
            AutoSizeText(
                text,
                FontSizeRange(TextSizes.textSize11, TextSizes.textSize13),
                Modifier,
                textAlign = TextAlign.Center,
                maxLines = 2,
                minLines = 1,
                textStyle = TextStyle(
                    fontSize = TextSizes.textSize11,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily
                ).copy(color = resolveContentColor(hasIcon, LocalColorScheme.current.content.body))
            )
        }
    }
}

// Inactive content falls back to the theme's disabled color.
@Composable
fun resolveContentColor(enabled: Boolean, color: Color): Color =
    if (!enabled) LocalColorScheme.current.content.disabled else color
