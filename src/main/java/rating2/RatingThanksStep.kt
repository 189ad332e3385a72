/*
 * Supplies the thanks screen of the rating flow. It builds a randomly weighted title, a sent
 * message that depends on the kind of trip state, an animation, and a color triple. The colors are
 * picked once for each instance, while the title is computed again on every read.
 */
package rating2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.community.CommunityCommentModel
import app.community.CommunityReportModel
import app.compose.image.ComposeImage
import app.compose.image.ComposeImageAnimatedJsonResource
import app.dialogs.DialogComposeView
import text.localizedString
import app.theme.LocalAppColors
import com.norvirio.android.R
import rating.TripPoolViewModel
import ratingui.ThanksStep
import kotlin.random.Random

/**
 * Thanks screen implementation for rating flow
 */
class RatingThanksStep(
    private val ratingVM: TripPoolViewModel
) : DialogComposeView(), ThanksStep, RatingStep {

    /**
     * Each Triple holds the background, accent and content getters from one theme palette, and
     * they resolve only inside composition.
     */
    private val colorPairs = listOf(
        Triple(
            @Composable { LocalAppColors.current.primary.background },
            @Composable { LocalAppColors.current.primary.accent },
            @Composable { LocalAppColors.current.primary.content },
        ),
        Triple(
            @Composable { LocalAppColors.current.teal.background },
            @Composable { LocalAppColors.current.teal.accent },
            @Composable { LocalAppColors.current.teal.content },
        ),
    )

    /**
     * This triple is chosen once at construction, and stepColors and textColorProvider both read
     * it.
     */
    private val selectedColors = colorPairs.random()

    private val thanksMessages = listOf(
        R.string.thanks_sharing_1,
        R.string.thanks_sharing_2,
        R.string.thanks_sharing_3,
        R.string.thanks_sharing_4,
        R.string.thanks_sharing_5,
        R.string.thanks_sharing_6,
        R.string.thanks_sharing_7,
    )
    private val thanksAnimation = ComposeImageAnimatedJsonResource(R.raw.contribute_thanks, 1)

    override val textColorProvider: @Composable () -> Color get() = selectedColors.third

    override fun getSentMessage(): String {
        // Report and comment models get the report-sent text. Any other trip state, including
        // null, gets the contribution text.
        return ratingVM.tripState.value.let {
            when (it) {
                is CommunityReportModel, is CommunityCommentModel -> {
                    localizedString(ctx, R.string.report_sent_successfully)
                }
                else -> {
                    localizedString(ctx, R.string.contributon_sent)
                }
            }
        }
    }

    /**
     * Each read draws again, so two reads can return different messages.
     */
    override val title: String
        get() {
            // nextInt(0, 100) gives 0..99, so the buckets weight the seven messages at 6, 30, 20,
            // 10, 10, 10 and 14 percent. For example, 40 picks the third message.
            val random = Random.nextInt(0, 100)
            val thanksId = thanksMessages.let {
                when (random) {
                    in 0..5 -> it[0]
                    in 6..35 -> it[1]
                    in 36..55 -> it[2]
                    in 56..65 -> it[3]
                    in 66..75 -> it[4]
                    in 76..85 -> it[5]
                    else -> it[6]
                }
            }
            val user = ratingVM.user
            // The message is filled with the generic thank-you text and the user's first name,
            // falling back to the username when the first name is null.
            return getFormattedString(
                thanksId, localizedString(ctx, R.string.generic_thank_you),
                user.firstName ?: user.username
            )
        }

    override val animation: ComposeImage get() = thanksAnimation

    override val stepColors get() = selectedColors

    override fun onEnter() {
    }
}
