/*
 * Defines what the feedback screens read from their view model: state flows for the newest and
 * older comment lists, the recommended flag, emptiness and loading, plus callbacks and composable
 * getters for text. The nested FeedbackTexts object holds composable builders whose signatures
 * match the text getters. They turn a feedback's user, date, vehicle and connector into resource
 * strings or styled tags.
 */
package feedback2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.community.CommunityBaseModel
import app.community.CommunityCommentModel
import app.community.CommunityModel
import app.format.formatRelative
import app.drawing.TextStyles
import app.result.toLocalizedString
import app.theme.ColorSchemeFactory
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface FeedbackViewModel {

    val newestComments: StateFlow<List<CommunityModel>>
    /**
     * Unlike the other lists this one is a MutableStateFlow, so anything holding the interface can
     * replace the older comments directly.
     */
    val olderComments: MutableStateFlow<List<CommunityModel>>
    /**
     * Null means no value is set; FeedbackCard then derives the flag from whether the feedback is
     * anonymous.
     */
    val recommended: StateFlow<Boolean?>
    fun onCommentChanged(text: String)
    fun isEmpty(): StateFlow<Boolean?>
    fun onFeedbackSelected(feedback: CommunityModel)
    fun observeLoading(): StateFlow<Boolean?>
    @Composable
    fun getFeedbackDetails(feedback: CommunityBaseModel): List<AnnotatedString>
    @Composable
    fun getRatingLabel(recommended: Boolean, feedback: CommunityModel): String
    @Composable
    fun getCommentPrompt(recommended: Boolean, feedback: CommunityCommentModel): String

    object FeedbackTexts {
        @Composable
        fun buildCommentPrompt(recommended: Boolean, feedback: CommunityCommentModel): String =
            if (recommended) {
                stringResource(
                    R.string.comment_the_pool,
                    feedback.user.name,
                    formatRelative(feedback.creationDate, LocalContext.current, 60000L),
                )
            } else {
                // Unnamed author: no user name is passed, only the relative date, its first
                // character lowercased.
                stringResource(
                    R.string.driver_let_a_comment,
                    formatRelative(feedback.creationDate, LocalContext.current, 60000L).replaceFirstChar { it.lowercase() },
                )
            }

        @Composable
        fun buildRatingLabel(recommended: Boolean, feedback: CommunityModel): String =
            if (recommended)
                stringResource(R.string.rated_the_pool, feedback.user.name)
            else
                stringResource(R.string.driver_let_a_review)

        @Composable
        fun buildDetailTags(feedback: CommunityBaseModel): List<AnnotatedString> {
            val pool = feedback.vehicle
            val connector = feedback.connector
            // Each absent part is dropped by listOfNotNull, so the result holds zero to two tags,
            // vehicle before connector; brandName "A" with modelName "B" gives the tag "A B".
            val tags = listOfNotNull(
                pool?.let {
                    TextStyles.styledText(
                        text = pool.brandName + " " + pool.modelName,
                        style = SpanStyle(color = ColorSchemeFactory.current.text.secondary),
                    )
                },
                connector?.let {
                    val power = connector.maxPower
                    TextStyles.styledText(
                        text = connector.type.code.toLocalizedString(),
                        style = SpanStyle(color = ColorSchemeFactory.current.text.secondary),
                    ) + if (power != null) {
                        AnnotatedString(" " + power + "kW")
                    } else {
                        AnnotatedString("")
                    }
                }
            )
            return tags
        }
    }
}
