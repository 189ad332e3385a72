/*
 * Draws the pool details toolbar and, below it, a pinned copy of the tab row once the content
 * scrolls far enough. The app bar reports its measured height through setToolbarHeight, and the
 * caller passes it back as toolbarHeight, which the pin check combines with tabPosition and the
 * content's scroll offset.
 */
package app.pool.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.lazyColorScheme
import app.ui.RatingState
import app.ui.components2.RemoveButton
import pool.details.PoolDetailsListener
import pool.details.alphaOf

/**
 * The pool details toolbar: title and close button (onSubmit), reporting its height; once the
 * content is scrolled past the tab row, a copy of the tabs is pinned under it.
 */
@Composable
fun TabbedToolbar(
    modifier: Modifier = Modifier, title: String, tabPosition: Float, listener: PoolDetailsListener, toolbarHeight: Float,
    setToolbarHeight: (Float) -> Unit, onSubmit: () -> Unit, pagerState: PagerState, scrollState: ScrollState,
    tabScrollState: ScrollState, tabState: RatingState?
) {
    // The whole column fades with alphaOf of the sheet state; without a state it stays fully
    // opaque.
    Column(modifier.fillMaxWidth().graphicsLayer { alpha = tabState?.let { alphaOf(it) } ?: 1f }) {
        TopAppBar(
            title = { Text(title) },
            modifier = Modifier.onGloballyPositioned { setToolbarHeight(it.size.height.toFloat()) },
            navigationIcon = { RemoveButton(onSubmit) },
            actions = { IconButton(onClick = listener::openActions, modifier = Modifier.testTag("chpDtlP-actions")) { PoolDetailsComposables.dotsLambda() } },
            backgroundColor = lazyColorScheme.current.getContainer().surface.color,
            elevation = 0.dp
        )
        // Pins once the scroll reaches the tab row's position less the toolbar height: tabPosition
        // 600 and toolbarHeight 150 pin from scroll 450; a tabPosition of zero never pins.
        if (tabPosition > 0f && scrollState.value >= tabPosition - toolbarHeight) {
            PoolDetailsTabs(Modifier, tabScrollState, pagerState)
        }
    }
}
