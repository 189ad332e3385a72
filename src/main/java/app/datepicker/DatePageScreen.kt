/*
 * Shows the date feedback page as a list of buttons, one per FeedbackPage entry in declaration
 * order. Content wraps each entry in a composable lambda and passes the lambdas, the view model
 * and the listener to CommentList. A click sends the chosen page through OptionSelectLambda, built
 * from the listener.
 */
package app.datepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.comments.CommentList
import app.drawing.TextStyles
import app.semantics.testTag
import androidx.compose.ui.res.stringResource
import app.feedback.card.SecondaryButton as TextButton
import app.ui.components3.ButtonState
import feedback.pages.FeedbackAction as FeedbackPage
import feedback.pages.FeedbackStepTimeVM
import belnotia.FeedbackScreenContract

internal object DatePageScreen {

    @Composable
    fun Content(
        listener: FeedbackScreenContract,
        viewModel: FeedbackStepTimeVM,
    ) {
        val pagesContent = FeedbackPage.entries.map { page ->
            @Composable {
                // The label is the page's string resource followed by "..." when hasEllipsis is
                // true, otherwise by TextStyles.EMPTY; the test tag comes from page.tag.
                TextButton(
                    modifier = Modifier.testTag(page.tag),
                    state = ButtonState(
                        text = stringResource(page.textRes) + if (page.hasEllipsis) "..." else TextStyles.EMPTY,
                    ),
                    onClick = OptionSelectLambda(listener, page),
                )
            }
        }

        CommentList(
            modifier = Modifier
                .testTag("ctrsP-date-page"),
            viewModel = viewModel,
            listener = listener,
            items = pagesContent,
        )
    }
}
