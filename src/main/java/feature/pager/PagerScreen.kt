/*
 * Renders a review pager inside a sheet. SheetSurface wraps a Surface painted with the theme's
 * sheet base color, and that Surface holds ReviewPager. Title, pages, next action text, subtitle,
 * loading flow and listener go straight through, while the count-change callback and link launcher
 * are left null.
 */
package feature.pager

import app.review.ui.ReviewPager
import app.ui.SheetSurface
import app.review.ui.ReviewPagerItem
import app.modifier.insetPadding
import app.text.TextContent
import app.theme.ColorSchemeFactory
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow

object PagerScreen {

        @Composable
        fun PagerContent(
            title: TextContent,
            pages: List<ReviewPagerItem>,
            nextAction: String,
            subtitle: String?,
            buttonIsLoading: StateFlow<Boolean>,
            listener: PagerListener
        ) {
            SheetSurface {
                Surface(
                    color = ColorSchemeFactory.lazyColorScheme.current.background.sheet.base
                ) {
                    // Inset padding comes before the 8 dp vertical padding, so the vertical gap is
                    // added inside the insets.
                    ReviewPager(
                        modifier = Modifier.insetPadding().padding(vertical = 8.dp),
                        header = title,
                        pages = pages,
                        nextAction = nextAction,
                        subtitle = subtitle,
                    onCountChanged = null,
                        linkLauncher = null,
                        buttonIsLoading = buttonIsLoading,
                        listener = listener
                    )
                }
            }
        }

}
