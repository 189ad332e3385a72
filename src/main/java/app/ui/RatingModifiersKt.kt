/*
 * Extends Modifier with small helpers for the rating UI. Each returns the receiver chained with
 * standard Compose modifiers, or the receiver unchanged when nothing applies. The click helpers
 * differ in whether a ripple in the theme's gray border color is shown. The size helpers fix a
 * five-to-one bar or an aspect ratio, and the density helpers convert through LocalDensity.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.ui2.StatusBarInsets
import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.DrawCacheModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

@Composable
public fun Modifier.conditionalModifier(
    condition: Boolean,
    modifier: @Composable (Modifier) -> Modifier,
): Modifier {
    return if (condition) modifier(this) else this
}

fun Modifier.weightedSize(numerator: Number, denominator: Number): Modifier {
    // The ratio is width divided by height, so 16 and 9 give about 1.78.
    return this.aspectRatio(numerator.toFloat() / denominator.toFloat())
}

@Composable
internal fun Modifier.clickableRipple(enabled: Boolean = true, onClick: () -> Unit): Modifier {
    val borderColor = ColorSchemeFactory.lazyColorScheme.current.gray.border

    return clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(color = borderColor),
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
internal fun Modifier.optionalClickable(onClick: (() -> Unit)?): Modifier {
    // A null callback leaves the receiver untouched, so no click semantics or ripple are added.
    return (onClick?.let { onClick ->
        this.then(Modifier.clickableRipple(onClick = onClick))
    } ?: this)
}

internal fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier {
    // This function is not composable, so the interaction source is created fresh on each call
    // instead of being remembered.
    return clickable(
        onClick = onClick,
        indication = null,
        interactionSource = MutableInteractionSource()
    )
}

// Reports the size every time the draw cache is rebuilt; the content is drawn unchanged.
internal fun Modifier.onMeasureSize(onMeasure: (size: Size) -> Unit): Modifier {
    return then(object : DrawCacheModifier {
        override fun onBuildCache(params: BuildDrawCacheParams) {
            val size = params.size
            onMeasure(size)
        }

        override fun ContentDrawScope.draw() {
            drawContent()
        }
    })
}

@Stable
internal fun Modifier.ratingBarSize(itemSize: Dp): Modifier = height(itemSize).width(itemSize * 5)

@Stable
internal fun Modifier.composedModifier(): Modifier = composed(inspectorInfo = NoInspectorInfo) {
    RatingBarSizeModifier.instance(this)
}

@Composable
public fun Modifier.statusBarPadding(): Modifier =
    padding(top = StatusBarInsets.statusBarHeight().dp)

/**
 * The value is truncated to an int before it is treated as pixels: 10.7 becomes 10 px, which is 5
 * dp at density 2.
 */
@Composable
internal fun intToDp(number: Number) = with(LocalDensity.current) { number.toInt().toDp() }

@Composable
internal fun dpToPx(dp: Float) = with(LocalDensity.current) { dp.dp.toPx() }
