/*
 * Holds the state of the route rating screen: the question pages, the three ratings chosen so far,
 * the current page and the comment text. The screen reads illustrations to build its pager and
 * writes the ratings and ratingCount as answers are tapped. It pushes typed text into commentText,
 * from which commentField and isCommentValid are derived in viewModelScope.
 */
package app.route.rating

import app.dialogs.DialogComposeView
import androidx.lifecycle.viewModelScope
import app.cache.MapStateStore
import com.norvirio.android.R
import components.FieldState
import app.core2.AppGlobals
import feedback.EstimationRating
import feedback.RelevanceRating
import app.drawing.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import app.planner.InfoSnackCardUIViewModel
import route.CommentStep
import app.route.rating.IllustrationsProvider
import app.route.rating.RatingStep
import strings.localizedPlural
import text.localizedString

class RatingViewModel(
    val routeId: String,
    val mapState: MapStateStore,
): DialogComposeView() {

    /**
     * Built on first access only. The snack carries the rating message when the map is not visible
     * and is null otherwise, and later changes in map visibility do not update it.
     */
    val infoSnack by lazy {
        MutableStateFlow(
            if (!mapState.isVisible())
                InfoSnackCardUIViewModel(localizedString(AppGlobals.getApplication(), R.string.route_rating_message))
            else null
        )
    }

    /**
     * Current page index, starting at 0. The screen sets it to the answered page plus one and
     * scrolls the pager to it.
     */
    val ratingCount = MutableStateFlow(0)
    /**
     * The list order fixes the page order, and the screen maps pages 0, 1 and 2 to consumption,
     * steps and charge. Each answer list follows the order of its enum's entries, and CommentStep
     * is the final page.
     */
    val illustrations by lazy {
        listOf<RatingStep>(
            IllustrationsProvider(
                image = R.drawable.design_illustration_signin_route,
                title = localizedString(AppGlobals.getApplication(), R.string.route_rating_consumption),
                subtitle = localizedString(AppGlobals.getApplication(), R.string.route_rating_consumption_question),
                answers = listOf(
                    localizedString(AppGlobals.getApplication(), R.string.generic_overrated),
                    localizedString(AppGlobals.getApplication(), R.string.generic_realistic),
                    localizedString(AppGlobals.getApplication(), R.string.generic_underestimated),
                    localizedString(AppGlobals.getApplication(), R.string.generic_dont_know)
                )
            ),
            IllustrationsProvider(
                image = R.drawable.design_illustration_best_networks,
                title = localizedString(AppGlobals.getApplication(), R.string.route_rating_steps),
                subtitle = localizedString(AppGlobals.getApplication(), R.string.route_rating_steps_question),
                answers = listOf(
                    localizedString(AppGlobals.getApplication(), R.string.generic_relevant),
                    localizedString(AppGlobals.getApplication(), R.string.generic_irrelevant),
                    localizedString(AppGlobals.getApplication(), R.string.generic_no_opinion)
                )
            ),
            IllustrationsProvider(
                image = R.drawable.design_illustration_signin_checkin,
                title = localizedPlural(AppGlobals.getApplication(), R.plurals.generic_charge, 999),
                subtitle = localizedString(AppGlobals.getApplication(), R.string.route_rating_charge_question),
                answers = listOf(
                    localizedString(AppGlobals.getApplication(), R.string.generic_overrated),
                    localizedString(AppGlobals.getApplication(), R.string.generic_realistic),
                    localizedString(AppGlobals.getApplication(), R.string.generic_underestimated),
                    localizedString(AppGlobals.getApplication(), R.string.generic_dont_know)
                )
            ),
            CommentStep
        )
    }

    /**
     * Each rating stays Unknown until its question is answered.
     */
    var consumptionRating = EstimationRating.Unknown
    var stepsRating = RelevanceRating.Unknown
    var chargeRating = EstimationRating.Unknown

    val commentText = MutableStateFlow("")
    val commentField = commentText
        .mapState(viewModelScope) { FieldState(it) }

    /**
     * True only when the comment has at least one non-whitespace character, so "  " gives false.
     */
    val isCommentValid = commentText
        .mapState(viewModelScope) { it.isNotBlank() }
}
