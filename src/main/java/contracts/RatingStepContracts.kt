package contracts

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.community.CommunityBaseModel
import app.community.CommunityCommentModel
import app.community.CommunityModel
import app.ui.components3.LoginType
import kotlinx.coroutines.flow.StateFlow
import sliders.SliderKind
import text.Text

/** What every page of the rating wizard shows above its content. */
interface RatingStepContract {
    val enabled: Boolean
    val isAvailable: Boolean
    val title: Text?
    val subtitle: Text?
    val ribbonContent: (@Composable () -> Int)?
}

/** The global star rating of the pool. */
interface StarsStepContract : RatingStepContract {
    val ratingState: StateFlow<Double>
    fun onRatingChanged(value: Double)
}

/** The specific ratings, one slider per [SliderKind]. */
interface SlidersStepContract : RatingStepContract {
    val firstSlider: StateFlow<Double>
    val secondSlider: StateFlow<Double>
    val thirdSlider: StateFlow<Double>
    val fourthSlider: StateFlow<Double>
    fun setSliderValue(value: Double, kind: SliderKind)
}

/** The free-text comment. */
interface CommentStepContract : RatingStepContract {
    val commentState: StateFlow<LoginType?>
    val feedbackState: StateFlow<Boolean>
}

/** The preview of the feedback as it will be published. */
interface FeedbackStepContract : RatingStepContract {
    val submitted: StateFlow<Boolean>
    val selectedFlow: StateFlow<Boolean>
    val feedbackListState: StateFlow<List<CommunityModel>>
    val commentState: StateFlow<List<CommunityCommentModel>>
    fun onDisabledChanged(disabled: Boolean)
    fun onFeedbackSelected(feedback: CommunityModel)
    fun setComment(comment: String)
    @Composable fun getCommentPrompt(hasTime: Boolean, feedback: CommunityCommentModel): String
    @Composable fun getRatingLabel(hasTime: Boolean, feedback: CommunityModel): String
    @Composable fun getFeedbackDetails(feedback: CommunityBaseModel): List<AnnotatedString>
}
