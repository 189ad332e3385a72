package app.help.feedback

import analytics.AnalyticsEvent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.ColorSchemeFactory
import app.ui.ListEntry
import app.ui2.Dimens

/** The help center's listener: its pages call the feedback presenter's members. */
typealias HelpCenterListener = FeedbackPresenter

/** The help center's state, as the feedback slots name it. */
typealias SupportViewModel = HelpCenterViewModel

/** Posted when a category holds no article: the view is back on the categories. */
object NoArticlesEvent : AnalyticsEvent()

/** Tint of the error icons of the categories' and the articles' loads. */
val CategoryErrorIconColor: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.content.primary }
val ArticleErrorIconColor: @Composable () -> Color = { ColorSchemeFactory.lazyColorScheme.current.content.primary }

/** The height of the navigation bar under the content. */
@Composable
fun Dimens.bottomInset(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

/** The help center's top bar: the page's title, with close on the first page and back on the others. */
@Composable
fun HelpCenterTopBar(title: String, index: Int, listener: HelpCenterListener) =
    FeedbackTextField(listener, rememberUpdatedState(index), rememberUpdatedState<String?>(title)).invoke()

/** The help center's page at [index], under the status of its load ([pages]). */
@Composable
fun HelpCenterBody(pages: ListEntry, index: Int, viewModel: HelpCenterViewModel, listener: HelpCenterListener) =
    FeedbackScaffold(rememberUpdatedState(pages), rememberUpdatedState(index), viewModel, listener).invoke(PaddingValues())
