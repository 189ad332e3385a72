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
import core.AppResources
import app.core2.TransitionAnim
import datepicker.TimeOption
import datepicker.showDateTimePicker
import dialog.DialogType
import dialog.infoDialogArgs
import app.analytics.events.OpenCheckinEvent
import feedback4.FeedbackStepsViewModel
import feedback4.FeedbackViewModel
import flowutils.collectWhenStarted
import form.ChargeFeedbackForm
import form.FeedbackConnector
import form.FeedbackVehicle
import formext.update
import app.dialogs2.InfoRoute
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mapping.summaryOf
import app.model.Vehicle
import navargs.routeArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import checkin.CheckinReferrer
import repository.FeedbackRepository
import results.collectResult
import navigation.Navigator
import routerext.observe
import routes.ConfirmRoute
import routes.FeedbackRoute
import routes.VehicleRoute
import steps.DateType
import feedback.pages.FeedbackStepConnectorTypeVM
import feedback.pages.FeedbackStepDurationVM
import feedback.pages.FeedbackStepTimeVM
import feedback.pages.FeedbackStepVehicleVM
import app.datepicker.FeedbackScreen

class BelnoTiaActivity : BaseActivity(), FeedbackScreenContract {

    companion object {
        const val INDEX = 0
    }

    override fun getTransitions(): TransitionAnim {
        return TransitionAnim.slideForwardParallax()
    }

    private val feedbackRepository: FeedbackRepository by inject()

    private val args: FeedbackRoute.Args by routeArgs(this, FeedbackRoute)

    override val content: @Composable () -> Unit by lazyOf<@Composable () -> Unit> {
        FeedbackScreen(this, state)
    }

    private var needsRefresh: Boolean = false

    /**
     * Every step view model below gets this same instance, so edits from any step land in one
     * shared form.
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

    override val state: FeedbackStepsViewModel by viewModel {
        parametersOf(feedbackVM, timeVM, durationVM, vehicleVM, connectorVM)
    }

    override fun onChargeDateTypeSelected(feedbackChargeDateType: DateType) {
        when (feedbackChargeDateType) {
            DateType.NOW -> {
                val form = feedbackVM.form
                // Each DateTime.now() call reads the clock on its own, so the three timestamps can
                // differ by a few milliseconds.
                form.value = ChargeFeedbackForm(
                    feedbackVM.form.value.id,
                    feedbackVM.feedbackType,
                    feedbackVM.form.value.poolId,
                    feedbackVM.form.value.comment,
                    feedbackVM.form.value.isAnonymous,
                    DateTime.now(),
                    DateTime.now(),
                    feedbackVM.form.value.vehicle,
                    feedbackVM.form.value.connector,
                    DateTime.now()
                )
                // The duration step follows the date step when the charge started now
                val newList = state.selectedSteps.value.toMutableList()
                // The contains check keeps the duration step from being added twice if the user
                // picks "now" again after going back. It goes in at INDEX + 1, straight after the
                // date step at index 0.
                when (newList.contains(state.durationStep)) {
                    true -> state.next()
                    false -> {
                        newList.add(INDEX + 1, state.durationStep)
                        state.selectedSteps.value = newList

                        state.next()
                    }
                }
            }
            DateType.TODAY -> {
                timeVM.onTimeOptionSelected(TimeOption.TODAY)
                state.onStepDone()
            }
            DateType.YESTERDAY ->
            {
                timeVM.onTimeOptionSelected(TimeOption.YESTERDAY)
                state.onStepDone()
            }
            DateType.CUSTOM -> {
                showDateTimePicker(
                    this,
                    AppResources.get().getString(R.string.user_charge_start_date),
                    feedbackVM.form.value.startDate.local,
                    canSelectHours = false,
                    canSelectMinutes = true,
                    callback = ::onSave
                )
            }
        }

    }

    /**
     * Only the local part of the picked time is kept, and its offset is dropped.
     */
    private fun onSave(date: DateTimeTz) {
        feedbackVM.updateStartDate(date.local)
        nextStep()
    }

     override fun onVehicleSelected(vehicle : Vehicle) {
        val vehicleInfo = FeedbackVehicle(vehicle.model.name, vehicle.brand.name)
        val vehicleId = vehicle.userVehicle.id
        val feedbackViewModel = vehicleVM.feedbackViewModel
        feedbackViewModel.vehicleId = vehicleId
        val form = feedbackViewModel.form
        form.value = form.value.update(vehicle = vehicleInfo)
        // When returning from the summary, a new vehicle goes straight back to the confirm screen.
        // Otherwise the wizard stays on this step.
        if (state.returnToSummary.value) {
            onSubmitFinished()
        }
    }

     override fun onTypeSelected(position : Int) {
        // The position must be within connectorTypes, and a connector with the matching id must
        // exist, or first() throws NoSuchElementException.
        val typeId = connectorVM.connectorTypes[position].id
        val connector = connectorVM.connectors.first { it.id == typeId }
        val connectorInfo = FeedbackConnector(connector.type, connector.maxPower?.toInt())
        val form = connectorVM.feedbackViewModel.form
        form.value = form.value.update(connector = connectorInfo)
        onSubmitFinished()
     }

    override fun onSubmitFinished()
    {
        val poolDetails = feedbackVM.poolDetails
        val station = feedbackVM.station
        // Without pool details there is nothing to summarise, so no navigation happens.
        if (poolDetails != null) {
            Navigator.get(this).navigate(
                ConfirmRoute,
                ConfirmRoute.Args(feedbackVM.form.value, summaryOf(poolDetails), station, feedbackVM.vehicleId, needsRefresh),
                false
            )
        }
    }

    override fun observeVehicles() {
        Navigator.get(this).observe(VehicleRoute, object : VehicleRoute.Listener {
            override fun onResult(vehicle: Vehicle) {
                vehicleVM.selectVehicle(vehicle) {
                    feedbackVM.setVehicle(vehicle)
                    state.onStepDone()
                }
            }
        })
    }

    override fun onCloseClicked() {
        cancelFeedback()
    }

    override fun onContinue() {
        nextStep()
    }

     override fun bindings()
     {
        // The pool id is preferred over the charge's id. When both are null, no feedback is
        // fetched and the form keeps its initial value.
        val chargeId = args.pool?.id ?: args.charge?.chargeId

        if (chargeId != null) {
            collectResult(
                feedbackRepository.getChargeFeedback(chargeId)
                    .onStart { setLoading(true) }
                    .onCompletion { setLoading(false) },
                lifecycle.coroutineScope,
                { charge -> feedbackVM.form.value = charge },
                { setLoading(false) }
            )
        }

        // The submit button follows form validity only when no charge was passed in. Otherwise its
        // enabled state is left as it is.
        collectWhenStarted(feedbackVM.isValid, this) { isValid ->
            if (args.charge == null) {
                feedbackVM.submitButton.setEnabled(isValid)
            }
        }
    }

    override fun initListeners() {
       state.onLifecycleStart {}

        if (args.isEditing) OpenCheckinEvent(args.referrer).track()
    }

     override fun initData() {
         val charge = args.charge

         // A remote charge gets only the start step. Any other referrer with a charge also gets
         // the details step. Without a charge the steps are left unchanged.
         if (args.referrer == CheckinReferrer.Remote_Charge)
         {
             val telreFen = args.charge

             telreFen?.let {
                 state.feedbackViewModel.form.value = it
                 state.selectedSteps.value = listOf(state.startStep)
             }

         }
         else
         {
             charge?.let {
                 state.feedbackViewModel.form.value = it
                 state.selectedSteps.value = listOf(state.startStep, state.detailsStep)
             }
         }


    }

    fun cancelFeedback() {
        val arguments = infoDialogArgs(
            title = AppResources.get().getString(R.string.cancel_charge_feedback),
            description = AppResources.get().getString(R.string.all_information_will_be_lost),
            leftText = AppResources.get().getString(R.string.generic_no),
            rightText = AppResources.get().getString(R.string.generic_yes),
            type = DialogType.LINE,
        )

        // finish() runs from the dialog callback, so the wizard stays open until that dialog calls
        // back.
        Navigator.get(this).showDialog(InfoRoute, arguments, { finish() }, false)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only an OK result for this request closes the wizard, and it passes OK back to the
            // caller. Other results leave it open.
            161 -> if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun reset()
    {
        state.reset()
    }

    override fun handleBack() {
        when
        {
            // Order matters: the second branch matches any wizard at the first step. So this one
            // must come first, letting a new feedback close at the first step without the cancel
            // dialog.
            args.isEditing.not() && state.stepIndex.value == INDEX ->
            {
                finish()
            }
            state.stepIndex.value == INDEX -> {
                cancelFeedback()
            }
            else -> state.back()
        }
    }

    override fun onBackClicked() {
        handleBack()
    }


}
