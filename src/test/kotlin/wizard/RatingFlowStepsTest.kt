/*
 * Checks that RatingFlowViewModel's step list holds no duplicates after its rating steps are
 * added, the extra steps removed and the rating steps added again. The trip behind every step is
 * built over a FilterStateStore that does nothing, so the test depends only on the flow's own list
 * handling.
 */
package wizard

import android.app.Application
import app.cache.FilterStateStore
import app.model.ContributionModel
import app.model2.PoolInfo
import app.session.signedInUser
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rating.RatingViewModelPair
import rating.TripPoolViewModel
import rating2.CommentStep
import rating2.FeedbackStep
import rating2.RatingFlowViewModel
import rating2.RatingThanksStep
import rating2.SlidersStep
import rating2.StarsStep

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingFlowStepsTest {
    @Test
    fun theRatingStepsAddedBackAfterARemovalAreEachShownOnce() {
        // An inert store: its item flow stays empty, item updates are dropped and it always
        // reports itself disabled.
        val store = object : FilterStateStore {
            override fun getItemsFlow() = MutableStateFlow(emptyList<ContributionModel>())
            override fun updateItems(transform: (List<ContributionModel>) -> List<ContributionModel>) {}
            override fun isEnabled() = false
            override fun setEnabled(enabled: Boolean) {}
        }
        val trip = TripPoolViewModel(null, PoolInfo(77, "Gare"), signedInUser(7, "Lyon"), null, store)
        val flow = RatingFlowViewModel(trip, RatingViewModelPair(StarsStep(trip), SlidersStep(trip)), CommentStep(trip), FeedbackStep(trip), RatingThanksStep(trip))
        // Add, remove, add: the second add must not leave a step from the first one in the list a
        // second time.
        flow.addRatingSteps()
        flow.removeExtraSteps()
        flow.addRatingSteps()
        // distinct() keeps the first of each equal item, so the two lists match only when no step
        // appears twice.
        assertEquals(flow.items.value.distinct(), flow.items.value)
    }
}
