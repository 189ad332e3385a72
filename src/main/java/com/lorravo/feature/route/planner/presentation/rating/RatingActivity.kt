package com.lorravo.feature.route.planner.presentation.rating

import androidx.compose.runtime.Composable
import app.core2.TransitionAnim
import app.dialogs.BaseActivity
import app.route.navigation.RatingDestination
import app.route.rating.RatingActivityComposeUI
import app.route.rating.RatingActivityListener
import app.route.rating.RatingViewModel
import com.lorravo.feature.route.planner.domain.jobs.ChargingDurationArgsWriter
import com.lorravo.feature.route.planner.domain.jobs.ChargingStepsArgsWriter
import com.lorravo.feature.route.planner.domain.jobs.CommentArgsWriter
import com.lorravo.feature.route.planner.domain.jobs.ConsumptionArgsWriter
import com.lorravo.feature.route.planner.domain.jobs.SendRouteRatingAnswers
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Asks the user to rate the planned route whose id the route's args carry, one question a page,
 * then for a comment.
 */
class RatingActivity : BaseActivity(), RatingActivityListener {

    private val args: RatingDestination.RatingArgs by routeArgs(this, RatingDestination.DESTINATION)

    private val viewModel: RatingViewModel by viewModel { parametersOf(args.routeId) }

    private val content: @Composable () -> Unit = { RatingActivityComposeUI(this, viewModel) }

    override val transitions: TransitionAnim get() = TransitionAnim.slideUp

    override fun composeContent(): @Composable () -> Unit = content

    override fun presenter(): RatingViewModel = viewModel

    /** Goes back one question, or closes on the first one. */
    override fun onBack() {
        val page = viewModel.ratingCount.value
        if (page > 0) viewModel.ratingCount.value = page - 1 else finish()
    }

    override fun onClose() = finish()

    /**
     * Queues the answers and the comment, if any, for sending; the rating message is not offered
     * again once the user has rated a route.
     */
    override fun onSubmitted() {
        val comment = viewModel.commentText.value
        SendRouteRatingAnswers.start(args.routeId, args.routeId) {
            ConsumptionArgsWriter(viewModel.consumptionRating)(this)
            ChargingStepsArgsWriter(viewModel.stepsRating)(this)
            ChargingDurationArgsWriter(viewModel.chargeRating)(this)
            if (viewModel.isCommentValid.value) CommentArgsWriter(comment)(this)
        }
        viewModel.mapState.dismiss()
        finish()
    }
}
