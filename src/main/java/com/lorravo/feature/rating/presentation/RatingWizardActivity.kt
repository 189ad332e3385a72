package com.lorravo.feature.rating.presentation

import analytics.postEvent
import android.app.Activity
import androidx.compose.runtime.Composable
import alerts.DialogManager
import app.dialogs.BaseActivity
import com.norvirio.android.R
import app.core2.AppGlobals
import app.core2.TransitionAnim
import destinations.RatingWizardDestination
import app.rating.dialog.ActivityRatingDialogListener
import app.rating.dialog.NoOpRatingDialogListener
import dialogstates.DialogButtonStyle
import dialogstates.confirmDialog
import dialogstates.errorDialog
import events.FeedbackEvent
import feedback.AddCheckinUC
import feedback.PhotoRepository
import feedback.SessionRepository
import flows.collectWithLifecycle
import models.CheckinModel
import app.community.CheckinRequest
import app.community.CommentRequest
import app.community.CommunityBaseModel
import app.community.CommunityCommentModel
import app.community.CommunityReportModel
import models.DetailedRatingModel
import app.community.EditCheckinRequest
import models.RatingDetailsRequest
import app.community.RatingModel
import app.community.RatingRequestModel
import app.community.RatingsModel
import navigation.routeArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import report.ReportUC
import report.ReportReason
import report.ReportRequest
import steps.CommentViewModel
import steps.FeedbackViewModel
import rating2.RatingFlowViewModel
import steps.RatingPhotoViewModel
import steps.RatingTagViewModel
import steps.RatingViewModel
import tags.DialogTag
import viewmodels.CommentStepInfoViewModel
import rating.TripPoolViewModel
import wizard.RatingWizardActivityContract
import wizard.RatingWizardScreen


class RatingWizardActivity :
        BaseActivity(),
        RatingWizardActivityContract{

        companion object{
                /**
                 * Step indexes start at 0, and onBack compares the current step against this
                 * value.
                 */
                private const val FIRST_STEP = 0
                }

        private val config: RatingWizardDestination.ConfigModel by routeArgs(
                RatingWizardDestination
                )

        private val chargeRepository: AddCheckinUC by inject()

        private val sessionRepository: SessionRepository by inject()

        private val stationRepository: PhotoRepository by inject()

        private val feedbackRepository: ReportUC by inject()

        override val composeContent: @Composable () -> Unit by lazyOf<@Composable () -> Unit>(
                {
                        RatingWizardScreen(this, state)
                        }
                )

        /**
         * This one instance is passed to every other view model below, so they all read and write
         * the same model, pool and connector.
         */
        private val ratingViewModel: TripPoolViewModel by viewModel {
                parametersOf(config.model, config.pool, config.chargePoint, config.connector)
                }

        private val feedbackViewModel: FeedbackViewModel by viewModel {
                parametersOf(ratingViewModel)
                }

        private val stepViewModel: RatingViewModel by viewModel {
                parametersOf(ratingViewModel)
                }

        private val infoViewModel: CommentStepInfoViewModel by viewModel {
                parametersOf(
                        feedbackViewModel,
                        stepViewModel
                        )
                }

        private val commentViewModel: CommentViewModel by viewModel {
                parametersOf(ratingViewModel)
                }

        private val photoViewModel: RatingPhotoViewModel by viewModel {
                parametersOf(ratingViewModel)
                }

        private val tagViewModel: RatingTagViewModel by viewModel {
                parametersOf(ratingViewModel)
                }

        /**
         * The flow state is built from the step view models, so those must resolve first; Koin
         * resolves them lazily on first access here.
         */
        override val state: RatingFlowViewModel by viewModel {
                parametersOf(
                        ratingViewModel,
                        infoViewModel,
                        commentViewModel,
                        photoViewModel,
                        tagViewModel
                        )
                }

        override fun transitionAnim(): TransitionAnim =
                TransitionAnim.Presets.modal()

        override fun clearComment() {
                commentViewModel.clearComment()
                // Refresh after clearing so the flow reevaluates the comment step with an empty
                // comment.
                state.refresh()
                }

        override fun onBack() {
                // On the first step, back closes the wizard without setting RESULT_OK, so the
                // caller sees a cancel.
                if (state.currentStep.value == FIRST_STEP){
                        finish()
                        }
                else {
                        state.previousStep()
                        }
                }

        override fun onBackClicked() {
                onBack()
                }

        override fun goNext() {
                state.goNext()
                }

        override fun finishWithResult() {
                // The result must be set before finish so the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
                }

        override fun onCommentSubmitted() {
                commentViewModel.validateComment()
                // Validation runs before refresh so the flow sees the validated comment state.
                state.refresh()
                }

        override fun onCommentChanged(text: String) {
                commentViewModel.onCommentChanged(text)
                }

        override fun showCloseDialog() {
                DialogManager.of(this).show(
                        DialogTag.ALERT_CANCEL_FEEDBACK,
                        confirmDialog(
                                message =
                                        when (config.model){
                                                is CommunityReportModel -> {
                                                        AppGlobals.context().getString(R.string.cancel_current_report)
                                                        }
                                                is CommunityBaseModel -> {
                                                        AppGlobals.context().getString(R.string.cancel_charge_feedback)
                                                        }
                                                is CommunityCommentModel -> {
                                                        AppGlobals.context().getString(R.string.cancel_current_report)
                                                        }
                                                },
                                description =
                                        AppGlobals.context().getString(R.string.all_information_will_be_lost),
                                negativeText =
                                        AppGlobals.context().getString(R.string.generic_no),
                                positiveText =
                                        AppGlobals.context().getString(R.string.generic_yes),
                                buttonStyle =
                                        DialogButtonStyle.LINE
                                ),
                        ActivityRatingDialogListener(this),
                        false
                        )
                }

        private fun toRatingValues(
                ratings: List<Double>
        ): RatingsModel =
                with(ratings) {
                        // Expects at least four entries, in the order general, app, station,
                        // connector; fewer throws IndexOutOfBoundsException and extra entries are
                        // ignored. toInt truncates, so 3.7 becomes 3.
                        RatingsModel(
                                generalRating = ratings[0].toInt(),
                                appRating = ratings[1].toInt(),
                                stationRating = ratings[2].toInt(),
                                connectorRating = ratings[3].toInt()
                                )
                        }

        // Detailed ratings are only sent when both the overall rating and the sub ratings are set
        private fun DetailedRatingModel?.toRequest(): RatingDetailsRequest? {
                // A null receiver gives null here, so a model without details sends no detailed
                // ratings.
                val overallRating = this?.overallRating
                val ratings = this?.ratings
                return if (overallRating != null && ratings != null){
                        RatingDetailsRequest(
                                overallRating,
                                ratings.generalRating,
                                ratings.appRating,
                                ratings.stationRating,
                                ratings.connectorRating,
                                this?.comment
                                )
                        }
                else {
                        null
                        }
                }

        override fun onSend() {
                // The request is picked from the model's current value when send is pressed, so
                // edits made after this point are not included.
                photoViewModel.launchRequest(
                        when (val value = ratingViewModel.model.value){
                                is RatingModel -> {
                                        // An id of 0 marks a check-in not yet stored, so it is
                                        // created. Any other id edits the existing one, and that
                                        // edit request carries no RatingRequestModel.
                                        if (value.id == 0L){
                                                chargeRepository(
                                                        CheckinRequest(
                                                                ratingViewModel.pool.id,
                                                                value.chargePointId,
                                                                value.isSuccessful,
                                                                RatingRequestModel(value.rating, null),
                                                                ratingViewModel.connectorId?.toInt(),
                                                                value.chargeType,
                                                                value.details.toRequest()
                                                                )
                                                        )
                                                }
                                        else {
                                                sessionRepository.editCheckin(
                                                        EditCheckinRequest(
                                                                value.id,
                                                                ratingViewModel.pool.id,
                                                                value.chargePointId,
                                                                value.isSuccessful,
                                                                ratingViewModel.connectorId?.toInt(),
                                                                value.chargeType,
                                                                value.details.toRequest()
                                                                )
                                                        )
                                                }
                                        }
                                is CheckinModel -> {
                                        // A CheckinModel sends its own date with the rating and
                                        // never sends detailed ratings.
                                        chargeRepository(
                                                CheckinRequest(
                                                        ratingViewModel.pool.id,
                                                        value.chargePointId,
                                                        value.isSuccessful,
                                                        RatingRequestModel(value.rating, value.date),
                                                        ratingViewModel.connectorId?.toInt(),
                                                        value.chargeType,
                                                        null
                                                        )
                                                )
                                        }
                                is CommunityReportModel -> {
                                        // The pool id goes through toInt before toLong, so the
                                        // value sent is the Int form of that id.
                                        feedbackRepository(
                                                ReportRequest(
                                                        ratingViewModel.pool.id.toInt().toLong(),
                                                        value.chargePointId,
                                                        value.isAnonymous,
                                                        value.reason,
                                                        value.rating,
                                                        value.comment,
                                                        value.isShared,
                                                        value.details.toRequest()
                                                        )
                                                )
                                        }
                                is CommunityCommentModel -> {
                                        stationRepository.sendComment(
                                                CommentRequest(
                                                        ratingViewModel.pool.id,
                                                        value.chargePointId,
                                                        value.comment,
                                                        value.isAnonymous
                                                        )
                                                )
                                        }
                                },
                        onSuccess = {
                                postEvent("OnFeedbackEvent", FeedbackEvent())
                                closeWizard()
                                },
                        onError = { throwable ->
                                DialogManager.of(this).show(
                                        DialogTag.ALERT_CANCEL_FEEDBACK,
                                        errorDialog(throwable),
                                        NoOpRatingDialogListener(),
                                        false
                                        )
                                }
                        )
                }

        override fun bindings() {
                val value =
                        ratingViewModel.model.value

                // A CheckinModel never gets extra steps, even when the config asks for them.
                if (config.withExtraSteps && value !is CheckinModel){
                        if (value is RatingModel){
                                state.insertSteps()
                                }
                        else if (value is CommunityReportModel){
                                // These reasons get the full set of extra steps. Other
                                // comment-required reasons only get the comment step.
                                if (value.reason in listOf(
                                                ReportReason.DeliveredLowPower,
                                                ReportReason.NetworkReachabilityOrAuthenticationFailed,
                                                ReportReason.SessionNotStarting,
                                                ReportReason.SessionInterrupted,
                                                ReportReason.ConnectorDamaged,
                                                ReportReason.PoolPoweredOff
                                                )
                                        ){
                                        state.insertSteps()
                                        }
                                else if (value.reason in ReportReason.Categories.commentRequiredReasons()) {
                                        state.steps.value =
                                                state.steps.value.toMutableList().apply {
                                                        // The membership check keeps the comment step from
                                                        // being added twice if bindings runs again. Index 0
                                                        // makes it the first step.
                                                        if (state.commentViewModel !in this)
                                                        add(0, state.commentViewModel)
                                                        }
                                        }
                                }
                        }

                // The slider ratings are copied into the model only once every one of them is positive
                stepViewModel.ratings.collectWithLifecycle(this) {
                        // Zero counts as unset, so a list like [4.0, 0.0, 3.0, 5.0] leaves the
                        // model untouched until every slider is moved.
                        if (it.all { rating -> rating > 0.0 }){

                        val value =
                                ratingViewModel.model.value

                        if (value is CommunityReportModel){
                                // details?.copy keeps details null when the report has none, so
                                // the slider values are then dropped instead of creating details.
                                ratingViewModel.model.value = value.copy(
                                        details = value.details?.copy(ratings = toRatingValues(it))
                                        )
                                }
                        else if (value is RatingModel){
                                ratingViewModel.model.value = value.copy(
                                        details = value.details?.copy(ratings = toRatingValues(it))
                                        )
                                }
                        // Refresh runs after the model write so the flow reads the updated
                        // ratings.
                        state.refresh()
                        }
                }
                }
        }
