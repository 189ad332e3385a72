package app.datepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.comments.CommentList
import app.drawing.TextStyles
import app.semantics.testTag
import app.ui.feedback.TextButton
import feedback.pages.FeedbackPage
import feedback.pages.FeedbackStepTimeVM
import belnotia.FeedbackScreenContract
import labels.TextConcat
import resources.StringResources

object DatePageScreen {

    @Composable
    fun Content(
        listener: FeedbackScreenContract,
        viewModel: FeedbackStepTimeVM,
    ) {
        // One option per FeedbackPage entry, in declaration order, so adding an entry adds a
        // button with no other change here.
        val pagesContent = FeedbackPage.entries.map { page ->
            @Composable {
                TextButton(
                    modifier = Modifier.testTag(page.tag),
                    text = TextConcat.concat(
                        source = StringResources.stringResource(page.textRes),
                        postfix = if (page.hasEllipsis) "..." else TextStyles.EMPTY,
                    ),
                    onClick = OptionSelectLambda(listener, page),
                )
            }
        }

        // The options are passed as composable lambdas so that CommentList decides where and when
        // they are drawn.
        CommentList(
            modifier = Modifier
                .testTag("ctrsP-date-page"),
            feedbackStepTimeVM = viewModel,
            listener = listener,
            optionsContent = pagesContent,
        )
    }
}
