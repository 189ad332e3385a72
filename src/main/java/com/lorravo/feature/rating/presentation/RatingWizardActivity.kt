/*
 * Runs a multi-step rating and feedback wizard for a pool and sends the result to the community
 * API. The route config seeds ratingViewModel, whose model every step view model reads and writes
 * because each receives it as a Koin parameter. Screen callbacks from RatingWizardScreen come back
 * through the contract methods and mostly move the page of state, the flow view model. bindings
 * picks extra steps and mirrors slider values into the model, and onSend builds a request from the
 * model's runtime type. Each request runs on photoViewModel's scope: success posts a FeedbackEvent
 * and advances to the last page, and failure shows an error dialog.
 */
package com.lorravo.feature.rating.presentation

import app.util.helpers.postPrefixedEvent as postEvent
import android.app.Activity
import androidx.compose.runtime.Composable
import navigation.Navigator as DialogManager
import app.dialogs.BaseActivity
import com.norvirio.android.R
import app.core2.AppGlobals
import app.core2.TransitionAnim
import destinations.RatingWizardDestination
import app.rating.dialog.ActivityRatingDialogListener
import app.rating.dialog.NoOpRatingDialogListener
import app.dialog2.DialogStates.confirmDialog
import app.dialog2.ErrorDialogStates.toDialogState
import app.dialogs2.InfoRoute
import app.messages.FeedbackEvent
import feedback.AddCheckinUC
import app.usecases.ChargesLocalStore
import app.remote.ChannelService
import app.drawing.bindWith as collectWithLifecycle
import app.community.RunningCheckinModel as CheckinModel
import app.community.CheckinRequest
import app.community.CommentRequest
import app.community.CommunityBaseModel
import app.community.CommunityCommentModel
import app.community.CommunityReportModel
import app.community.SuccessCheckinModel
import app.community.EditCheckinRequest
import app.community.CommunitySuccessCheckinModel.Companion.withRating
import app.community.RatingModel
import app.community.RatingRequest
import app.community.RatingRequestModel
import app.community.RatingsModel
import navigation.routeArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.community.CommunityChargeModel
import report.ReportReason
import report.ReportRequest
import rating2.CommentStep as CommentViewModel
import rating2.FeedbackStep as FeedbackViewModel
import rating2.RatingFlowViewModel
import rating2.RatingThanksStep as RatingPhotoViewModel
import rating2.StarsStep as RatingTagViewModel
import rating2.SlidersStep as RatingViewModel
import rating.RatingViewModelPair as CommentStepInfoViewModel
import app.result.ApiResult
import app.result.flatMap
import app.result.fold
import app.result.map
import app.dialogs.DialogComposeView
import app.usecases.watchIn
import korlibs.time.DateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import rating.TripPoolViewModel
import wizard.RatingWizardActivityContract
import wizard.RatingWizardScreen


/**
 * Implements the wizard contract; the one-line overrides near the end forward the contract's
 * generic names (presenter, initListeners, onBackRequested) to the members above them.
 */
class RatingWizardActivity :
        BaseActivity(),
        RatingWizardActivityContract{

        companion object{
                /**
                 * Page index at which back closes the activity instead of stepping to the previous
                 * page.
                 */
                private const val FIRST_STEP = 0
                }

        /**
         * Route arguments for this screen: model, pool, user and vehicleId build ratingViewModel,
         * and withExtraSteps gates the extra steps added in bindings.
         */
        val config: RatingWizardDestination.ConfigModel by routeArgs(
                RatingWizardDestination
                )

        /**
         * Called as a function with a CheckinRequest; its result is handed to launchRequest as the
         * request flow, just like the flows from send.
         */
        private val chargeRepository: AddCheckinUC by inject()

        /**
         * Takes the edit, rating, report and comment calls, each with the token that send
         * supplies.
         */
        private val sessionRepository: ChannelService by inject()

        /**
         * Used only in send, where the first emission of observeVehicles supplies the token.
         */
        private val stationRepository: ChargesLocalStore by inject()

        /**
         * lazyOf wraps an already-built lambda, so every read returns the same composable, which
         * renders the screen with this activity as the contract and state as its view model.
         */
        override val composeContent: @Composable () -> Unit by lazyOf<@Composable () -> Unit>(
                {
                        RatingWizardScreen(this, state)
                        }
                )

        /**
         * Root view model shared by every step, so edits made on one page appear in the model that
         * onSend reads.
         */
        private val ratingViewModel: TripPoolViewModel by viewModel {
                parametersOf(config.model, config.pool, config.user, config.vehicleId)
                }

        private val feedbackViewModel: FeedbackViewModel by viewModel {
                parametersOf(ratingViewModel)
                }

        private val stepViewModel: RatingViewModel by viewModel {
                parametersOf(ratingViewModel)
                }

        /**
         * Takes tagViewModel although it is declared further down; Koin's viewModel delegates
         * resolve on first access, so declaration order does not matter.
         */
        private val infoViewModel: CommentStepInfoViewModel by viewModel {
                parametersOf(
                        tagViewModel,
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
         * Owns the page list and current page; its parameters bring in the step view models that
         * the wizard pages show.
         */
        override val state: RatingFlowViewModel by viewModel {
                parametersOf(
                        ratingViewModel,
                        infoViewModel,
                        commentViewModel,
                        feedbackViewModel,
                        photoViewModel
                        )
                }

        /**
         * The wizard opens by sliding up from the bottom.
         */
        override fun transitionAnim(): TransitionAnim =
                TransitionAnim.slideUp

        /**
         * The skip is recorded before the page changes, so the next page already sees the comment
         * as skipped.
         */
        override fun clearComment() {
                commentViewModel.skipComment()
                state.goNext()
                }

        /**
         * On page FIRST_STEP the activity finishes with no result set; on any later page it goes
         * back one step.
         */
        override fun onBack() {
                if (state.currentPage.value == FIRST_STEP){
                        finish()
                        }
                else {
                        state.goPrevious()
                        }
                }

        override fun onBackClicked() {
                onBack()
                }

        override fun goNext() {
                state.goNext()
                }

        /**
         * RESULT_OK tells the caller that the flow was completed, unlike closeScreen, which sets
         * no result.
         */
        override fun finishWithResult() {
                setResult(Activity.RESULT_OK)
                finish()
                }

        /**
         * The comment is sent before the page advances, in the same order that clearComment uses
         * for a skip.
         */
        override fun onCommentSubmitted() {
                commentViewModel.sendComment()
                state.goNext()
                }

        override fun onCommentChanged(text: String) {
                commentViewModel.updateComment(text)
                }

        /**
         * Asks the user before discarding the wizard and cannot be dismissed by tapping outside.
         * The title branches are checked in order and the first type that matches wins: report and
         * comment models get the report-cancel text, while base models and all other models get
         * the charge-feedback text. ActivityRatingDialogListener receives the user's answer.
         */
        override fun showCloseDialog() {
                DialogManager.of(this).show(
                        InfoRoute,
                        confirmDialog(
                                title =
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
                                                else -> AppGlobals.context().getString(R.string.cancel_charge_feedback)
                                                },
                                content =
                                        AppGlobals.context().getString(R.string.all_information_will_be_lost),
                                cancelTitle =
                                        AppGlobals.context().getString(R.string.generic_no),
                                confirmTitle =
                                        AppGlobals.context().getString(R.string.generic_yes),
                                icon = null,
                                isCancelable = false
                                ),
                        ActivityRatingDialogListener(this),
                        false
                        )
                }

        /**
         * Reads the first four values by position (material, price, location, security) and
         * truncates each with toInt. For example, [4.7, 3.0, 5.0, 2.2] gives 4, 3, 5 and 2. A list
         * with fewer than four values throws IndexOutOfBoundsException.
         */
        private fun toRatingValues(
                ratings: List<Double>
        ): RatingsModel =
                with(ratings) {
                        RatingsModel(
                                materialRate = ratings[0].toInt(),
                                priceRate = ratings[1].toInt(),
                                locationRate = ratings[2].toInt(),
                                securityRate = ratings[3].toInt()
                                )
                        }

        // Detailed ratings are only sent when both the overall rating and the sub ratings are set
        private fun RatingModel?.toRequest(): RatingRequestModel? {
                // A null receiver gives null for both values, so the function returns null.
                val overallRating = this?.globalRate
                val ratings = this?.ratings
                // Example: a globalRate of 4 with no sub ratings returns null, so that request
                // carries no rating at all.
                return if (overallRating != null && ratings != null){
                        // Arguments are positional: overall rating, the four sub ratings, then the
                        // comment, which may be null.
                        RatingRequestModel(
                                overallRating,
                                ratings.materialRate,
                                ratings.priceRate,
                                ratings.locationRate,
                                ratings.securityRate,
                                this?.comment
                                )
                        }
                else {
                        null
                        }
                }

        /**
         * Builds one request from the current model type and launches it on photoViewModel's
         * scope. Models of any other type return before anything is launched. onSuccess posts the
         * emitted value as a FeedbackEvent and moves to the next page. onError shows the error as
         * a dialog whose listener does nothing.
         */
        override fun onSend() {
                photoViewModel.launchRequest(
                        when (val value = ratingViewModel.model.value){
                                is SuccessCheckinModel -> {
                                        // An id of 0 marks a check-in not yet stored, so it is
                                        // created. Any other id edits the existing one, then
                                        // sends its rating, which an edit does not carry.
                                        if (value.id == 0L){
                                                // A new check-in sends only its start date, with no
                                                // end date, and attaches the rating when toRequest
                                                // finds both parts.
                                                chargeRepository(
                                                        CheckinRequest(
                                                                ratingViewModel.user.id,
                                                                value.poolId,
                                                                value.isAnonymous,
                                                                CommunityChargeModel(value.startDate, null),
                                                                ratingViewModel.startTime?.toInt(),
                                                                value.connector,
                                                                value.rating.toRequest()
                                                                )
                                                        )
                                                }
                                        else {
                                                // The request goes to deleteChannel with the user's
                                                // token. Because send folds a failed ApiResult into
                                                // a thrown exception, an error at any stage reaches
                                                // onError instead of onSuccess.
                                                send { token -> sessionRepository.deleteChannel(
                                                        EditCheckinRequest(
                                                                value.id,
                                                                ratingViewModel.user.id,
                                                                value.poolId,
                                                                value.isAnonymous,
                                                                ratingViewModel.startTime?.toInt(),
                                                                value.connector,
                                                                value.rating.toRequest()
                                                                ), token
                                                        ).flatMap {
                                                                // flatMap runs only after the first call succeeds.
                                                                // If there is no complete rating, Success(Unit)
                                                                // stands in so the chain still succeeds. The final
                                                                // map makes the flow emit the original model, which
                                                                // onSuccess wraps in the FeedbackEvent.
                                                                value.rating.toRequest()?.let { rating ->
                                                                        sessionRepository.createRating(RatingRequest(value.id, value.isAnonymous, rating), token).map { }
                                                                        } ?: ApiResult.Success(Unit)
                                                                }.map { value }
                                                        }
                                                }
                                        }
                                is CheckinModel -> {
                                        // A CheckinModel sends its own dates and never sends
                                        // ratings.
                                        chargeRepository(
                                                CheckinRequest(
                                                        ratingViewModel.user.id,
                                                        value.poolId,
                                                        value.isAnonymous,
                                                        CommunityChargeModel(value.startDate, value.endDate?.let { DateTime(it.unixMillis) }),
                                                        ratingViewModel.startTime?.toInt(),
                                                        value.connector,
                                                        null
                                                        )
                                                )
                                        }
                                is CommunityReportModel -> {
                                        // A report carries its reason, incident date, comment,
                                        // operator-warned flag and an optional rating, and it
                                        // emits whatever createReport returns.
                                        send { token -> sessionRepository.createReport(
                                                ReportRequest(
                                                        ratingViewModel.user.id,
                                                        value.poolId,
                                                        value.isAnonymous,
                                                        value.reason,
                                                        DateTime(value.incidentDate),
                                                        value.comment,
                                                        value.isOperatorWarned,
                                                        value.rating.toRequest()
                                                        ), token
                                                )
                                                }
                                        }
                                is CommunityCommentModel -> {
                                        // A comment request carries no rating and no dates.
                                        send { token -> sessionRepository.createComment(
                                                CommentRequest(
                                                        ratingViewModel.user.id,
                                                        value.poolId,
                                                        value.comment,
                                                        value.isAnonymous
                                                        ), token
                                                )
                                                }
                                        }
                                else -> return
                                },
                        onSuccess = {
                                postEvent("OnFeedbackEvent", FeedbackEvent(it))
                                // The thanks step follows the summary.
                                state.goNext()
                                },
                        onError = { throwable ->
                                DialogManager.of(this).show(
                                        InfoRoute,
                                        throwable.toDialogState(),
                                        NoOpRatingDialogListener(),
                                        false
                                        )
                                }
                        )
                }

        /**
         * Runs once through initListeners and reads the model's value only at that moment.
         * CheckinModel never gets extra steps, and neither does any model when withExtraSteps is
         * false. SuccessCheckinModel always gets the rating steps. For a report, the reason
         * decides: the listed reasons get the rating steps, otherwise a comment-required reason
         * gets the comment step at the front, and any other reason gets nothing.
         */
        override fun bindings() {
                val value =
                        ratingViewModel.model.value

                if (config.withExtraSteps && value !is CheckinModel){
                        if (value is SuccessCheckinModel){
                                state.addRatingSteps()
                                }
                        else if (value is CommunityReportModel){
                                // These six reasons are checked first, so a reason that is also
                                // comment-required still gets the rating steps and not the comment
                                // step.
                                if (value.reason in listOf(
                                                ReportReason.DeliveredLowPower,
                                                ReportReason.NetworkReachabilityOrAuthenticationFailed,
                                                ReportReason.SessionNotStarting,
                                                ReportReason.SessionInterrupted,
                                                ReportReason.ConnectorDamaged,
                                                ReportReason.PoolPoweredOff
                                                )
                                        ){
                                        state.addRatingSteps()
                                        }
                                else if (value.reason in ReportReason.Categories.commentRequiredReasons()) {
                                        // Builds a new list and assigns it to items, replacing the
                                        // held value rather than changing the current list in
                                        // place.
                                        state.items.value =
                                                state.items.value.toMutableList().apply {
                                                        // The membership check keeps the comment step from
                                                        // being inserted twice if this code runs again.
                                                        if (state.ratingStepCommentVM !in this)
                                                        add(0, state.ratingStepCommentVM)
                                                        }
                                        }
                                }
                        }

                // The slider ratings are copied into the model only once every one of them is positive
                stepViewModel.sliderValues.collectWithLifecycle(this) {
                        // Example: [4.0, 0.0, 3.0, 5.0] is ignored until the second slider is
                        // moved above zero.
                        if (it.all { rating -> rating > 0.0 }){

                        // The model is read again on each emission, so changes made by other steps
                        // since bindings started are kept.
                        val value =
                                ratingViewModel.model.value

                        if (value is CommunityReportModel){
                                // rating?.copy leaves a null rating as null, so slider values are
                                // dropped until an overall rating exists.
                                ratingViewModel.model.value = value.copy(
                                        rating = value.rating?.copy(ratings = toRatingValues(it))
                                        )
                                }
                        else if (value is SuccessCheckinModel){
                                // Success check-ins are updated through withRating instead of
                                // copy, again only when a rating is already present.
                                ratingViewModel.model.value = value.withRating(
                                        value.rating?.copy(ratings = toRatingValues(it))
                                        )
                                }
                        }
                }
                }

        /**
         * The contract's presenter is the same flow view model that the screen renders.
         */
        override fun presenter() = state

        override fun composeContent() = composeContent

        override val transitions get() = transitionAnim()

        /**
         * Extra steps and slider syncing are set up whenever the base class asks for listeners.
         */
        override fun initListeners() = bindings()

        override fun onBackRequested() = onBack()

        /**
         * Closes without setting a result, so the caller sees the same outcome as a back press on
         * the first page.
         */
        fun closeScreen() = finish()

        /** One call of the community API with the user's token, as a flow. */
        private fun <T> send(call: suspend (String?) -> ApiResult<Throwable, T>): Flow<T> =
                stationRepository.observeVehicles().take(1).map { call(it.token.value).fold({ error -> throw error }, { value -> value }) }

        /**
         * The extension receiver supplies the coroutineScope, so the request is collected in the
         * scope of whichever DialogComposeView it is called on (photoViewModel here). watchIn
         * takes onError before onSuccess, the reverse of this function's parameter order.
         */
        private fun <T> DialogComposeView.launchRequest(request: Flow<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
                request.watchIn(coroutineScope, onError, onSuccess)
        }
