/*
 * Records the star rating for a pool. The subtitle shows the view model's pool name, onEnter
 * clears the trip state, and each rating change is clamped, stored in ratingState and pushed to
 * the view model as a new RatingModel.
 */
package rating2

import androidx.compose.runtime.Composable
import app.community.RatingModel
import app.community.RatingsModel
import app.dialogs.DialogComposeView
import app.theme.RibbonIcon
import com.norvirio.android.R
import contracts.StarsStepContract
import home.dialogs.Ribbon
import kotlinx.coroutines.flow.MutableStateFlow
import rating.TripPoolViewModel
import text.FormatText
import text.Text as LocalizedText
import text.StringText

class StarsStep(
    val ratingVM: TripPoolViewModel
) : RatingStep,
    DialogComposeView(),
    StarsStepContract {

    override val enabled = true

    override val isAvailable: Boolean
        get() = true

    override val ratingState = MutableStateFlow(0.0)

    override val ribbonContent: (@Composable () -> Int)? =
        { Ribbon(icon = RibbonIcon.QualityRibbon) }

    override val subtitle: LocalizedText? = StringText(ratingVM.poolName)

    override val title: LocalizedText? = FormatText(R.string.evaluate_the_pool)

    override fun onEnter() {
        // Runs each time the step is entered, before any rating has been chosen.
        ratingVM.updateTripState(null)
    }

    override fun onRatingChanged(value: Double) {
        // Keeps the rating between 0 and 5
        val capped = if (value < 5.0) value else 5.0
        // Example: 7.2 becomes 5.0, -1.0 becomes 0.0 and 3.7 is unchanged. NaN fails the first
        // comparison and becomes 5.0.
        val clamped = if (capped > 0.0) capped else 0.0
        ratingState.value = clamped
        // toInt truncates, so 3.7 gives globalRate 3 while ratingState keeps 3.7. The other fields
        // are fixed at zero or null.
        val rating = RatingModel(
            0,
            globalRate = clamped.toInt(),
            ratings = RatingsModel(0, 0, 0, 0),
            null
        )
        ratingVM.updateTripState(rating)
    }
}
