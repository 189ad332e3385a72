/*
 * Renders one feedback entry inside a padded content surface, picking the renderer by the entry's
 * concrete type, and lists its replies below it as panels. Replies come from the Chargemap and
 * partner response fields. Each is mapped to a display model with its own icon and colour pair
 * before being sorted.
 */
package feedback2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.community.ChargemapFeedbackBase
import app.community.ChargemapFeedbackModel
import app.community.CommunityCommentModel
import app.community.CommunityModel
import app.community.RunningCheckinModel
import app.community.CommunityReportModel
import app.community.PartnerFeedbackResponseModel
import app.community.SuccessCheckinModel
import app.compose.image.ComposeImageResourceColored
import app.compose.surface.contentSurface
import app.feedback.screen.Content as CheckinDetails
import app.feedback.response.ResponseUiModel
import app.feedback2.FeedbackItem
import app.feedback2.ReplyPanel
import app.feedback3.FeedbackDetails
import app.theme.ColorSchemeFactory
import ui.feedback.FeedbackListUI
import android.os.Parcelable
import com.norvirio.android.R
import korlibs.time.DateTime

object FeedbackList {

    @Composable
    fun showList(feedback: CommunityModel, viewModel: FeedbackViewModel) {
        // Up to two replies, Chargemap and partner; nulls are dropped and the rest are ordered by
        // the key DateTime derives from each date, so they show in that order.
        val dates = listOfNotNull(feedback.chargemapResponse?.toUiModel(), feedback.partnerResponse?.toUiModel())
            .sortedBy { DateTime(it.createdAt) }
        // The 8dp spacing separates the surface from each reply panel that follows it.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            contentSurface {
                Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                    // Four subtypes have a renderer here; any other CommunityModel still gets the
                    // empty padded surface, and its replies are still shown beneath it.
                    when (feedback) {
                        is RunningCheckinModel -> FeedbackListUI(viewModel, feedback)
                        is CommunityReportModel -> FeedbackDetails.renderFeedbackDetails(viewModel, feedback)
                        is SuccessCheckinModel -> CheckinDetails(viewModel, feedback)
                        is CommunityCommentModel -> FeedbackItem(viewModel, feedback)
                        else -> Unit
                    }
                }
            }
            dates.forEach { r ->
                ReplyPanel(r)
            }
        }
    }

    /**
     * Chargemap replies get the Chargemap logo with light-blue shades, and partner replies get a
     * check badge with green shades; the partner case passes date.unixMillis where the Chargemap
     * case passes date unchanged. Any other Parcelable maps to null, which listOfNotNull in
     * showList drops, so it yields no panel. Being composable, this can only run during
     * composition, as it does from showList.
     */
    @Composable
    private fun Parcelable.toUiModel(): ResponseUiModel? = when (this) {
        is ChargemapFeedbackModel -> ResponseUiModel(
            ComposeImageResourceColored(R.drawable.design_logo_chargemap_vertical_colored, null),
            name,
            date,
            content,
            ColorSchemeFactory.current.lightBlue.x50,
            ColorSchemeFactory.current.lightBlue.x700,
        )
        is PartnerFeedbackResponseModel -> ResponseUiModel(
            ComposeImageResourceColored(R.drawable.design_ic_badge_check, null),
            name,
            date.unixMillis,
            content,
            ColorSchemeFactory.current.green.x50,
            ColorSchemeFactory.current.green.x700,
        )
        else -> null
    }
}
