/*
 * Draws a tab strip inside an animated-visibility scope. A Column stacks the shared TabRow, which
 * follows the given pager state, above an optional divider. The divider color comes from the
 * current color scheme, so it changes with the theme.
 */
package app.tab

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.pager.PagerState
import app.theme.ColorSchemeFactory

class AnimatedTabContent(
    private val tabs: List<Tab>,
    private val arrangement: Arrangement.HorizontalOrVertical,
    private val pagerState: PagerState,
    private val scrollable: Boolean,
    private val showDivider: Boolean
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        with(scope) {
            Column {
                TabRow(
                    tabs = tabs,
                    arrangement = arrangement,
                    pagerState = pagerState,
                    scrollable = scrollable
                )

                // The divider is added only when showDivider is true, and it sits 8 dp below the
                // row.
                if (showDivider) {
                    Divider(
                        modifier = Modifier.padding(top = 8.dp),
                        color = ColorSchemeFactory.lazyColorScheme.current.borderColors().divider
                    )
                }
            }
        }
    }
}
