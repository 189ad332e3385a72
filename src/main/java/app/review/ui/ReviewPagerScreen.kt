/*
 * Builds the full-screen review pager: a semibold headline placed below the status bar, above a
 * carousel of ReviewPagerItem pages with indicators. Each page gets a Header on top and
 * RouteInfoText below, while the footer is built from the same button arguments whatever page
 * shows, so text, test tags, loading flow and listener pass straight through to ReviewActions.
 */
package app.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import carousel.CarouselActionViewModel
import carousel.CarouselContent
import carousel.CarouselViewModel
import app.ui2.StatusBarInsets.statusBarHeight
import app.ui2.TextSizes as FontSizes
import app.ui2.Typography
import app.theme.LocalAppTheme
import kotlinx.coroutines.flow.StateFlow
import unnamed.RouteInfoText

@Composable
fun ReviewPager(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    pager: List<ReviewPagerItem>,
    nextAction: String,
    nextTestTag: String?,
    skipAction: String?,
    skipTestTag: String?,
    buttonIsLoading: StateFlow<Boolean>,
    listener: ReviewActionListener,
) {
    // The caller's modifier is extended, so its settings come first and full size plus the theme
    // background are added after them.
    val background = modifier
        .fillMaxSize()
        .background(color = LocalAppTheme.current.colors.background.primary)
    Column(modifier = background, horizontalAlignment = Alignment.CenterHorizontally) {
        // The top padding treats statusBarHeight() as a dp count and adds 20dp; if it returns 24,
        // the title starts 44dp from the top, with 36dp at each side.
        Text(
            text = title,
            modifier = Modifier.padding(start = 36.dp, top = statusBarHeight().dp + 20.dp, end = 36.dp),
            textAlign = TextAlign.Center,
            style = LocalAppTheme.current.typography.headline.merge(
                TextStyle(
                    fontSize = FontSizes.headline,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = Typography.secondaryFontFamily
                )
            )
        )
        // The item lambdas cast to ReviewPagerItem; that succeeds for entries of pager, and any
        // other item type would throw ClassCastException.
        CarouselContent(
            CarouselActionViewModel(
                CarouselViewModel(
                    modifier = Modifier.fillMaxSize(),
                    pages = pager,
                    topContent = { item -> Header(Modifier, item as ReviewPagerItem) },
                    bottomContent = { item -> RouteInfoText(Modifier, item as ReviewPagerItem) },
                    footerContent = {
                        ReviewActions(
                            skipAction = skipAction,
                            skipTestTag = skipTestTag,
                            nextAction = nextAction,
                            nextTestTag = nextTestTag,
                            listener = listener,
                            buttonIsLoading = buttonIsLoading,
                        )
                    },
                    hasIndicators = true,
                )
            )
        )
    }
}
