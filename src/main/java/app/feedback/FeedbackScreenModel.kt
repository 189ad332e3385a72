package app.feedback

import app.model.Chapter
import feedback2.FeedbackViewModel as FeedbackBaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Feeds the show-more section: base loading and empty flows plus the filter button counts.
 */
interface FeedbackScreenModel : FeedbackBaseViewModel, FeedbackButtonsSource {

    /**
     * Whether the "show more" button is shown
     */
    val chargingPools: MutableStateFlow<Boolean>

    /**
     * Loading state of the "show more" button
     */
    val reviews: MutableStateFlow<Boolean>

    /**
     * Data passed to [ShowMoreListener.showDetails]
     */
    val reportDraft: Chapter?
}
