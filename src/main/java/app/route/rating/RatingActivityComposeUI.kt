/*
 * Builds the rating bottom sheet: a top bar with back and close actions above a horizontal pager
 * whose pages come from the view model's illustrations list. Question pages show
 * RatingListContent, and a tap stores the chosen answer in one of the view model's three rating
 * fields, then raises ratingCount to the next page number. ratingCount is read back as the pager
 * position, so the view model decides which page shows. Any other step type renders
 * RatingFeedbackSection, which writes typed text into commentText and ends the flow through
 * listener.onSubmitted.
 */
package app.route.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import appbar.UITopAppBar
import app.feedback.card.PrimaryButton
import com.norvirio.android.R
import app.ui.components3.ButtonState
import app.ui2.TextSizes
import app.ui2.Typography
import utils.ScreenUtils
import app.ui.field.FieldType
import field.InputField
import insets.bottomInsetPadding
import navigation.BackButton
import app.route.rating.IllustrationsProvider
import app.theme.ColorSchemeFactory
import app.ui.BottomSheetOverlay
import androidx.compose.runtime.collectAsState
import app.ui.pxToDp
import feedback.EstimationRating
import feedback.RelevanceRating

/**
 * Screen that lets the user rate a planned route, one question per page,
 * followed by a page for an optional comment.
 */
@Composable
fun RatingActivityComposeUI(listener: RatingActivityListener, viewModel: RatingViewModel)
{
    val infoSnackState = viewModel.infoSnack.collectAsState()
    val isCommentValidState = viewModel.isCommentValid.collectAsState()
    // The page count equals the illustrations list size, which is four: three questions and the
    // comment step.
    val pagerState = rememberPagerState { viewModel.illustrations.size }
    // ratingCount doubles as the page index. It starts at 0, and each answer sets it to the
    // answered page plus one, so answering page 0 moves the pager to page 1.
    val currentPageState = viewModel.ratingCount.collectAsState()

    // Keeps the pager on the page held by the view model
    LaunchedEffect(currentPageState.value) { pagerState.scrollToPage(currentPageState.value) }

    BottomSheetOverlay(onDismissed = listener::onClose) {
        Column(modifier = Modifier.fillMaxSize()) {
            // onBack is not declared in RatingActivityListener, so it comes from SheetController,
            // which that interface extends.
            UITopAppBar(
                navigationIcon = { BackButton(listener::onBack) },
                actions = {
                    IconButton(onClick = listener::onClose) {
                        Icon(
                            Icons.Filled.Close,
                            contentDescription = "",
                            tint = ColorSchemeFactory.lazyColorScheme.current.getGray().ruler
                        )
                    }
                }
            )
            // weight(1f) gives the pager all the height left under the app bar. Any step that is
            // not an IllustrationsProvider is drawn as the comment page.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                when (val step = viewModel.illustrations[page]) {
                    is IllustrationsProvider -> RatingListContent(step, onSelect = { index ->
                        // the answers are listed in the order of their rating's values
                        when (page) {
                            // Pages map to fields by position, so reordering the illustrations
                            // list requires changing this when. The tapped index indexes the enum
                            // entries directly, so a question must list no more answers than its
                            // enum has entries. For example, tapping the second answer on page 1
                            // sets stepsRating to RelevanceRating.entries[1] and ratingCount to 2.
                            0 -> viewModel.consumptionRating = EstimationRating.entries[index]
                            1 -> viewModel.stepsRating = RelevanceRating.entries[index]
                            else -> viewModel.chargeRating = EstimationRating.entries[index]
                        }
                        viewModel.ratingCount.value = page + 1 })
                    else -> RatingFeedbackSection(listener, viewModel)
                }
            }
        }
    }
}

/**
 * Draws the user feedback section as part of the [RatingActivityComposeUI] view.
 */
@Composable
fun RatingFeedbackSection(listener: RatingActivityListener, viewModel: RatingViewModel)
{
    // SpaceBetween keeps the prompt and the input at the top and pushes the button to the bottom
    // of the page.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.generic_describe_feedback),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = TextSizes.body,
                    fontWeight = FontWeight.Light,
                    fontFamily = Typography.defaultFamily
                ).copy(color = ColorSchemeFactory.lazyColorScheme.current.getGray().ruler)
            )

            // The field height is half the screen height in pixels, converted to dp. Each
            // keystroke goes to commentText, and commentField, which the view model derives from
            // it, feeds the new text back into the field.
            InputField(
                modifier = Modifier.padding(vertical = 16.dp),
                height = pxToDp(ScreenUtils.getScreenHeight() / 2),
                state = viewModel.commentField,
                type = FieldType.Text,
                placeholder = stringResource(R.string.generic_describe_feedback_hint),
                multiline = true,
                onValueChange = { viewModel.commentText.value = it }
            )
        }

        // The label is fixed, and the click always calls onSubmitted, whether or not a comment was
        // typed.
        PrimaryButton(
            modifier = Modifier.bottomInsetPadding(),
            state = ButtonState(text = stringResource(R.string.generic_end_without_comment)),
            onClick = { listener.onSubmitted() })
    }
}
