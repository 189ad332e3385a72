/*
 * Builds the scrolling plan settings page as a composable lambda. Scroll state, screen state and
 * actions are fixed when the lambda is built. The top padding is given by whoever invokes it.
 */
package app.talvevan

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import app.semantics.testTag

/**
 * Padding, system-bar insets and IME insets come after verticalScroll in the modifier chain, so
 * they pad the scrolled content. The 96 dp bottom space therefore scrolls with the page instead of
 * staying fixed.
 */
fun PlanSettingsContent(
    scrollState: ScrollState,
    state: PlanSettingsState,
    actions: PlanSettingsActions
): @Composable (Dp) -> Unit = { topPadding ->
    Column(
        modifier = Modifier
            .testTag("plnSettingsP-page")
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(start = 16.dp, top = topPadding, end = 16.dp, bottom = 96.dp)
            .systemBarsPadding()
            .imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every row of the page comes from SettingsContent and sits inside this horizontally
        // centered column.
        SettingsContent(state, actions)
    }
}
