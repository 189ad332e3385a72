/*
 * Runs a multi-step wizard for giving feedback on a charge and hands the finished form to a rating
 * wizard. Koin builds one FeedbackViewModel from the route arguments and passes that same instance
 * to each step view model and to the steps view model, so every step edits the single form held in
 * feedbackVM.poolState. Each step's callback writes its choice into that form and then advances
 * with state.goNext(). On the last step, onSubmitFinished navigates onward, passing along the
 * needsRefresh flag that checkCanRate sets during initState. Back on the first step either closes
 * the screen or asks before discarding the input.
 */
package com.lorravo.feature.feedback.presentation.create

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.lifecycle.coroutineScope
import app.dialogs.BaseActivity
import com.norvirio.android.R
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import belnotia.FeedbackScreenContract
import app.core2.TransitionAnim
import contribution.DayOption as TimeOption
import datepicker.showDateTimePicker
import app.dialog2.DialogStates.confirmDialog
import app.analytics.events.OpenCheckinEvent
import feedback4.FeedbackStepsViewModel
import feedback4.FeedbackViewModel
import app.community.CommunityBaseModel
import app.community.RunningCheckinModel
import app.community.CommunityConnectorModel as FeedbackConnector
import app.community.CommunityVehicleModel as FeedbackVehicle
import app.feedback.mapping.FeedbackMapper
import app.dialogs2.InfoRoute
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.model2.PoolInfo
import app.model.Vehicle
import navigation.routeArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import checkin.CheckinReferrer
import belnotia.FeedbackDialogListener
import belnotia.checkCanRate
import navigation.Navigator
import destinations.RatingWizardDestination.ConfigModel
import routes.RatingWizardRoute as ConfirmRoute
import routes.FeedbackRoute
import routes.VehicleRoute
import feedback.pages.FeedbackAction as DateType
import feedback4.FeedbackVehicleViewModel
import wizard.WizardState
import feedback.pages.FeedbackStepConnectorTypeVM
import feedback.pages.FeedbackStepDurationVM
import feedback.pages.FeedbackStepTimeVM
import feedback.pages.FeedbackStepVehicleVM
import app.datepicker.FeedbackContent

class BelnoTiaActivity : BaseActivity(), FeedbackScreenContract {

    companion object {
        /**
         * Index of the first step; the duration step is inserted right after it, at INDEX + 1 = 1.
         */
        const val INDEX = 0
    }

    override val transitions: TransitionAnim
        get() = TransitionAnim.slideForwardParallax

    private val args: FeedbackRoute.Args by routeArgs(this, FeedbackRoute)

    /**
     * lazyOf wraps an already-built value, so the lambda exists at once, but `state` is only
     * resolved when the composable actually runs.
     */
    private val content: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        FeedbackContent(this, state)
    }

    override fun composeContent() = content

    override fun presenter() = state

    override fun getState(): WizardState = state

    override fun finish() = super<BaseActivity>.finish()

    override fun onBackRequested() = handleBack()

    /**
     * Stays false until the checkCanRate callback answers; a summary opened before that answer
     * carries false.
     */
    private var needsRefresh: Boolean = false

    /**
     * Built from the route arguments; every step view model below receives this same instance as
     * its parameter.
     */
    private val feedbackVM: FeedbackViewModel by viewModel {
        parametersOf(args.origin, args.pool, args.charge, args.isEditing)
    }

    private val timeVM: FeedbackStepTimeVM by viewModel {
        parametersOf(feedbackVM)
    }

    private val durationVM: FeedbackStepDurationVM by viewModel {
        parametersOf(feedbackVM)
    }

    private val vehicleVM: FeedbackStepVehicleVM by viewModel {
        parametersOf(feedbackVM)
    }

    private val connectorVM: FeedbackStepConnectorTypeVM by viewModel {
        parametersOf(feedbackVM)
    }

    /**
     * Renames the JVM getter, which would otherwise clash with the `getState(): WizardState`
     * override that has the same JVM name and no parameters.
     */
    @get:JvmName("getStepsState")
    val state: FeedbackStepsViewModel by viewModel {
        parametersOf(feedbackVM, timeVM, durationVM, vehicleVM, connectorVM)
    }

    /**
     * TODAY and YESTERDAY record the day option and advance, while CUSTOM only advances after the
     * picker returns a date through onSave.
     */
    override fun onFeedbackAction(feedbackChargeDateType: DateType) {
        when (feedbackChargeDateType) {
            DateType.NOW -> {
                val form = feedbackVM.poolState.value
                // A charge started now is a running one; the duration step sets its end.
                feedbackVM.poolState.value = RunningCheckinModel(form.id, form.user, form.poolId, form.poolName, form.isAnonymous,
                    DateTime.now().unixMillisDouble, DateTime.now().unixMillisDouble, form.vehicle, form.connector, time.DateTime.now())
                // The duration step follows the date step when the charge started now
                val newList = state.selectedSteps.value.toMutableList()
                // If the duration step is already listed, for instance when NOW was chosen before
                // and the user came back, it only advances. Otherwise it inserts the step, so
                // [start, details] becomes [start, duration, details], and publishes the new list
                // before goNext so the next page is duration.
                when (newList.contains(state.durationStep)) {
                    true -> state.goNext()
                    false -> {
                        newList.add(INDEX + 1, state.durationStep)
                        state.selectedSteps.value = newList

                        state.goNext()
                    }
                }
            }
            DateType.TODAY -> {
                timeVM.onTimeOptionSelected(TimeOption.TODAY)
                state.goNext()
            }
            DateType.YESTERDAY ->
            {
                timeVM.onTimeOptionSelected(TimeOption.YESTERDAY)
                state.goNext()
            }
            DateType.CUSTOM -> {
                showDateTimePicker(
                    this,
                    getString(R.string.user_charge_start_date),
                    DateTime(feedbackVM.poolState.value.startDate).local,
                    canSelectHours = false,
                    canSelectMinutes = true,
                    callback = ::onSave
                )
            }
        }

    }

    /**
     * Passes the picked local time as epoch milliseconds to updateAmount, then moves to the next
     * step.
     */
    private fun onSave(date: DateTimeTz) {
        feedbackVM.updateAmount(date.local.unixMillisDouble)
        state.goNext()
    }

     override fun selectVehicle(vehicle: FeedbackVehicleViewModel) = onVehicleSelected(vehicle.userVehicle.vehicle)

     override fun showMessage(exsitingPlaque: Vehicle) = onVehicleSelected(exsitingPlaque)

     /**
      * Keeps the version id on feedbackVM for the rating wizard, and replaces the form with a copy
      * carrying the model and brand names.
      */
     fun onVehicleSelected(vehicle : Vehicle) {
        val vehicleInfo = FeedbackVehicle(vehicle.model.name, vehicle.brand.name)
        feedbackVM.vehicleId = vehicle.version.id
        val form = feedbackVM.poolState
        form.value = FeedbackMapper.copyFeedback(form.value, vehicle = vehicleInfo) as CommunityBaseModel
    }

     /**
      * position indexes connectorTypes, and first() expects a connector in sortedConnectors with
      * the same id. When that connector has no pricing, the form's connector becomes null, and
      * power is truncated to Int. Choosing a connector goes straight on to the summary.
      */
     override fun onPageChanged(position : Int) {
        val typeId = connectorVM.connectorTypes[position].id
        val connector = connectorVM.sortedConnectors.first { it.id == typeId }
        val connectorInfo = connector.pricing?.let { FeedbackConnector(it, connector.power?.toInt()) }
        val form = feedbackVM.poolState
        form.value = FeedbackMapper.copyFeedback(form.value, connector = connectorInfo) as CommunityBaseModel
        onSubmitFinished()
     }

    override fun onSubmitFinished()
    {
        // Navigation happens only once submittedFeedback is non-null; otherwise the call does
        // nothing.
        val poolDetails = feedbackVM.submittedFeedback
        if (poolDetails != null) {
            Navigator.get(this).navigate(
                ConfirmRoute,
                ConfigModel(feedbackVM.poolState.value, PoolInfo(poolDetails.id, poolDetails.name), args.origin, needsRefresh, feedbackVM.vehicleId),
                false
            )
        }
    }

    override fun onAddVehicleClick() {
        Navigator.get(this).navigateForResult(VehicleRoute, object : VehicleRoute.Listener {
            override fun onVehicleChosen(vehicle: Vehicle) {
                // The vehicle is selected and the wizard advanced only from addVehicle's
                // completion callback, i.e. after the vehicle has been added.
                vehicleVM.addVehicle(vehicle) {
                    onVehicleSelected(vehicle)
                    state.goNext()
                }
            }
        })
    }

    /**
     * Submitting here asks for confirmation through the cancel dialog instead of closing directly.
     */
    override fun onSubmitted() {
        cancelFeedback()
    }

    override fun goToNextStep() {
        state.goNext()
    }

    /** The duration step's Next: on the last step the form goes on to the summary, otherwise to the next step. */
    override fun dismiss() = if (state.stepIndex.value == state.selectedSteps.value.lastIndex) onSubmitFinished() else state.goNext()

     override fun initState()
     {
        // Loads the pool's details once; the connector step lists their connectors.
        state.loadFeedback {}
        // Whether the rating wizard offers its stars, sliders and comment after the summary
        checkCanRate(feedbackVM.poolState.value.poolId, args.origin.id) { needsRefresh = it }
    }

    override fun initListeners() {
        // The open event is tracked only when an existing charge is being edited.
        if (args.isEditing) OpenCheckinEvent(args.referrer).track()
    }

     override fun initData() {
         val charge = args.charge

         // A remote charge gets only the start step, and other referrers get start and details.
         // With a null charge, neither the form nor the step list is set.
         if (args.referrer == CheckinReferrer.Remote_Charge)
         {
             val telreFen = args.charge

             telreFen?.let {
                 state.feedbackVM.poolState.value = it
                 state.selectedSteps.value = listOf(state.startStep)
             }

         }
         else
         {
             charge?.let {
                 state.feedbackVM.poolState.value = it
                 state.selectedSteps.value = listOf(state.startStep, state.detailsStep)
             }
         }


    }

    fun cancelFeedback() {
        // A cancelable yes/no dialog warning that the information will be lost;
        // FeedbackDialogListener receives the answer.
        val arguments = confirmDialog(
            title = getString(R.string.cancel_charge_feedback),
            icon = null, content = getString(R.string.all_information_will_be_lost),
            cancelTitle = getString(R.string.generic_no),
            confirmTitle = getString(R.string.generic_yes),
            isCancelable = true,
        )

        Navigator.get(this).showDialog(InfoRoute, arguments, FeedbackDialogListener(this), false)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only request code 161 with RESULT_OK is handled, by passing RESULT_OK on to the
            // caller and closing; every other result stops at super.
            161 -> if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun reset()
    {
        // Returns to the first page but leaves the form and the step list as they are.
        state.goToPage(INDEX)
    }

    fun handleBack() {
        when
        {
            // Branch order matters: a new feedback on the first step closes without asking, an
            // edit on the first step asks for confirmation, and any later step goes back one page.
            args.isEditing.not() && state.stepIndex.value == INDEX ->
            {
                finish()
            }
            state.stepIndex.value == INDEX -> {
                cancelFeedback()
            }
            else -> state.goPrevious()
        }
    }

    override fun onSkipStep() {
        // Acts only on the last step, where skipping goes straight to the summary; on earlier
        // steps it does nothing.
        if (state.stepIndex.value == state.selectedSteps.value.lastIndex) onSubmitFinished()
    }

    override fun onDismiss() = Unit

    /**
     * A dismissed dialog is handled exactly like a back press.
     */
    override fun onDismissed() {
        handleBack()
    }


}
