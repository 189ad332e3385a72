/*
 * Builds the help center's Compose screens from view-model state and passes user actions on to a
 * HelpCenterListener. HelpCenterContent collects the title, page list and current index, then
 * hands them to a top bar and a body inside a scaffold on a bottom-sheet surface. CategoriesScreen
 * and RequestConcernsScreen both draw through ArticleListScreen and report taps by row index.
 * ArticleDetailScreen shows the selected article as web content. Each screen reads view-model
 * flows with collectAsState, so it recomposes whenever those flows emit.
 */
package app.help.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import app.drawing.mapState
import app.compose.image.ComposeImage
import app.compose.image.ResourceIllustration
import app.compose.image.UrlIllustration
import app.drawing.WebContentView
import app.ui.BottomSheets
import app.ui.ImageContent
import app.ui.clickableItem as clickableWithRipple
import app.ui.weightedSize
import app.ui2.AppShapes
import app.ui2.Dimens
import app.ui2.TextSizes
import app.ui2.Typography
import app.theme.ColorSchemeFactory

/**
 * Shared list layout: a centered lazy column with an illustration, a title, one tappable row per
 * string and an optional footer. The caller learns only which row was tapped, as its index in
 * articles.
 */
@Composable
fun ArticleListScreen(
    illustration: ComposeImage,
    title: String,
    articles: List<String>,
    onClick: (Int) -> Unit,
    footer: (@Composable () -> Unit)? = null,
) {
    // The bottom padding adds 48dp to Dimens.bottomInset(), so if that returns 24dp the list ends
    // with 72dp of space.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            top = 20.dp,
            bottom = Dimens.bottomInset() + 48.dp
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed keys keep the illustration, title and footer items stable across recompositions,
        // while article rows fall back to position-based keys.
        item(key = "illustration") {
            ImageContent(
                Modifier.padding(16.dp),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 36.dp)
                    .weightedSize(4, 3),
                illustration
            )
        }

        item (key = "title"){
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = ColorSchemeFactory.lazyColorScheme.current.gray.body.merge(
                    TextStyle(
                        fontSize = TextSizes.textSize21,
                        fontWeight = FontWeight.Bold,
                        fontFamily = Typography.interFamily
                    )
                )
            )
        }


        // The index is the position in articles, not in the column: tapping the third title calls
        // onClick(2) even though two header items come first.
        itemsIndexed(articles) { index, articleTitle ->
            ArticleTitleRow(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    ),
                text = articleTitle,
                onClick = { onClick(index) }
            )
        }

        // When footer is null no footer item is added, so the list ends at the last article row.
        if (footer != null) {
            item(key = "footer") {
                footer()
            }
        }
    }
}

/**
 * The top bar and the body read the same title and index from this composition, so they stay in
 * step when indexState emits.
 */
@Composable
fun HelpCenterContent(
    viewModel: HelpCenterViewModel,
    listener: HelpCenterListener,
) {
    val title by viewModel.titleState.collectAsState()
    val pages by viewModel.entryState.collectAsState()
    val index by viewModel.indexState.collectAsState()

    BottomSheets.SheetSurface {
        Scaffold(
            topBar = {
                HelpCenterTopBar(
                    title = title,
                    index = index,
                    listener = listener,
                )
            },
            backgroundColor = ColorSchemeFactory.lazyColorScheme.current.colors.background.primary,
            content = { _ ->
                HelpCenterBody(
                    pages = pages,
                    index = index,
                    viewModel = viewModel,
                    listener = listener,
                )
            },
        )
    }
}

@Composable
fun CategoriesScreen(
    viewModel: HelpCenterViewModel,
    listener: HelpCenterListener
) {
    val article by viewModel.selectedArticleDraftState.collectAsState()
    val articles by viewModel.articleTitlesState.collectAsState()
    Box(modifier = Modifier
        .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The selected draft supplies only the header image: its PNG icon URL is used when both
        // the draft and the URL are non-null, and the bundled support drawable otherwise. Row taps
        // go to listener.selectStep with the row index. The footer builds a
        // FeedbackQuestionContent for the listener and invokes it in place.
        ArticleListScreen(
            illustration = article?.iconUrlPNG?.let { UrlIllustration(it, null) }
                ?: ResourceIllustration(R.drawable.design_illustration_support),
            title = stringResource(id = R.string.help_articles_title),
            articles = articles,
            onClick = listener::selectStep,
            footer = {
                FeedbackQuestionContent(listener = listener).invoke()
            }
        )
    }
}



@Composable
fun RequestConcernsScreen(
    viewModel: HelpCenterViewModel,
    listener: HelpCenterListener
) {

    val categories by viewModel.categoryNamesState.collectAsState()

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Category names fill the rows and no footer is passed. Taps go to a PageIndexSelector
        // built around the listener, not straight to a listener method.
        ArticleListScreen(
            illustration = ResourceIllustration(R.drawable.design_illustration_support),
            title = stringResource(id = R.string.help_request_concerns),
            articles = categories,
            onClick = PageIndexSelector(listener)
        )
    }
}

/**
 * Shows the selected article's web page, or nothing while the mapped content is null. The listener
 * is also passed to the web view as its message receiver.
 */
@Composable
fun ArticleDetailScreen(
    viewModel: HelpCenterViewModel,
    listener: HelpCenterListener,
) {
    // The mapped state is built once per view model and kept across recompositions, within the
    // view model's coroutine scope.
    val content = remember(viewModel) {
        // ArticleMapper turns each emitted article into web content, and a null article becomes
        // null.
        viewModel.selectedArticleState
            .mapState(
                scope = viewModel.coroutineScope,
                transform = ArticleMapper
            )
    }
        .collectAsState()
        .value

    if (content != null) {
        WebContentView(
            modifier = Modifier.fillMaxSize(),
            content = content,
            message = listener
        )
    }
}

/**
 * One bordered, rounded, tappable card that holds up to three lines of text and cuts the rest with
 * an ellipsis.
 */
@Composable
fun ArticleTitleRow(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // Modifier order matters here. The caller's modifier applies outside the card, and the border
    // is drawn next. The clip then makes the fill and the ripple follow the rounded shape, and the
    // final 16dp padding sits inside the clickable area.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, ColorSchemeFactory.lazyColorScheme.current.colors.card.border.normal, AppShapes.rounded)
            .clip(AppShapes.rounded)
            .background(ColorSchemeFactory.lazyColorScheme.current.colors.card.fill.normal)
            .clickableWithRipple(onClick = onClick)
            .padding(16.dp),
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = ColorSchemeFactory.lazyColorScheme.current.gray.body.merge(
            TextStyle(
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Normal,
                fontFamily = Typography.interFamily,
            )
        )
    )
}
