/*
 * Draws a two-row collapsing top bar: a pinned row of fixed collapsed height holding the
 * navigation icon, actions and a small title, above an expandable row holding a large title. The
 * optional scroll behavior's state drives the collapse. Its offset limit is set to the height
 * difference, its offset shrinks the lower row, and its collapsed fraction cross-fades the two
 * titles and picks which title accessibility sees.
 */
package app.ui

import app.ui.conditionalModifier as thenIf
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.LocalAppTheme
import typography.Fonts
import app.ui2.TextSizes

// Fades the pinned row's title in while the bar collapses.
val TitleAlphaEasing = g0.w_2(0.8f, 0.8f, 0.15f)

/**
 * Default expanded height; with the collapsed default below it leaves an 88dp range that scrolling
 * can collapse.
 */
val ExpandedHeight = 152.dp

val CollapsedHeight = 64.dp

/**
 * The opt-in is needed because TopAppBarScrollBehavior is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    startPadding: Dp = 28.dp,
    collapsedTitle: String = title,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    expandedHeight: Dp = ExpandedHeight,
    collapsedHeight: Dp = CollapsedHeight,
    scrollState: TopAppBarScrollBehavior?,
    collapsedAlignment: Arrangement.Horizontal,
    expandedAlignment: Arrangement.Horizontal,
    containerColor: Color,
    enabled: Boolean = true,
) {
    // Fails with IllegalArgumentException otherwise, since the offset limit computed below must be
    // negative for the bar to collapse at all.
    require(expandedHeight > collapsedHeight) { "The max height should be greater than its pinned height" }

    // Pixel values come from the current density; at density 2 the defaults give 128px collapsed
    // and 304px expanded.
    val collapsedHeightPx: Float
    val expandedHeightPx: Float
    val startPaddingPx: Int
    LocalDensity.current.run {
        collapsedHeightPx = collapsedHeight.toPx()
        expandedHeightPx = expandedHeight.toPx()
        startPaddingPx = startPadding.roundToPx()
    }

    // Let the scroll state collapse only the expandable bottom row.
    SideEffect {
        // SideEffect runs after every composition, so the comparison skips rewriting an unchanged
        // limit. With density 2 the limit is 128 - 304 = -176px.
        if (scrollState?.state?.heightOffsetLimit != collapsedHeightPx - expandedHeightPx) {
            scrollState?.state?.heightOffsetLimit = collapsedHeightPx - expandedHeightPx
        }
    }

    // Without a scroll behavior the bar stays fully expanded.
    val collapsedFraction = scrollState?.state?.collapsedFraction ?: 0f
    val appBarColor by rememberUpdatedState(
        o1.n_2.f(FastOutLinearInEasing.transform(collapsedFraction), containerColor, containerColor)
    )

    val actionsRow = @Composable {
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            content = actions,
        )
    }

    val topTitleAlpha = TitleAlphaEasing.a(collapsedFraction)
    // The large title fades linearly, e.g. fraction 0.25 gives alpha 0.75.
    val bottomTitleAlpha = 1f - collapsedFraction
    // Only the more visible row's title is exposed to accessibility.
    val hideTopRowSemantics = collapsedFraction < 0.5f
    // Exactly one row's title is exposed at any fraction; at exactly 0.5 it is the pinned row's.
    val hideBottomRowSemantics = !hideTopRowSemantics

    // The column background fills any space behind the rows while the lower row shrinks.
    Column(modifier = modifier.background(containerColor)) {
        Surface(
            modifier = Modifier.thenIf(enabled) {
                // Clipping is requested only when a scroll behavior exists, and only on the
                // enabled path.
                it.graphicsLayer { clip = scrollState != null }
            },
            color = appBarColor,
        ) {
            // The pinned row keeps the collapsed height regardless of scrolling, so the icon and
            // actions never move.
            TopAppBarLayout(
                modifier = Modifier,
                heightPx = collapsedHeightPx,
                navigationIconContentColor = LocalAppTheme.current.topAppBar.contentColor,
                titleContentColor = LocalAppTheme.current.topAppBar.contentColor,
                title = collapsedTitle,
                titleTextStyle = LocalAppTheme.current.topAppBar.titleStyle.merge(
                    TextStyle(
                        fontSize = TextSizes.collapsedTitle,
                        fontWeight = FontWeight.Medium,
                        fontFamily = Fonts.primary,
                    )
                ),
                titleVerticalArrangement = Arrangement.Center,
                titleHorizontalArrangement = collapsedAlignment,
                titleBottomPadding = 0,
                hideTitleSemantics = hideTopRowSemantics,
                navigationIcon = navigationIcon,
                actions = actionsRow,
                titleAlpha = topTitleAlpha,
                pinned = true,
            )
        }
        // The height starts at the full collapsible range and falls as heightOffset goes negative.
        // At density 2, an offset of -88px leaves 176 - 88 = 88px, and it reaches 0 at the -176px
        // limit. The start padding also serves as the bottom inset of the large title.
        TopAppBarLayout(
            modifier = n0.i1_2.c(Modifier).graphicsLayer { alpha = bottomTitleAlpha },
            heightPx = expandedHeightPx - collapsedHeightPx + (scrollState?.state?.heightOffset ?: 0f),
            navigationIconContentColor = LocalAppTheme.current.topAppBar.contentColor,
            titleContentColor = LocalAppTheme.current.topAppBar.contentColor,
            title = title,
            titleTextStyle = LocalAppTheme.current.topAppBar.titleStyle.merge(
                TextStyle(
                    fontSize = TextSizes.expandedTitle,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Fonts.primary,
                )
            ),
            titleVerticalArrangement = Arrangement.Bottom,
            titleHorizontalArrangement = expandedAlignment,
            titleBottomPadding = startPaddingPx,
            hideTitleSemantics = hideBottomRowSemantics,
            navigationIcon = {},
            actions = {},
            pinned = false,
        )
    }
}
