/*
 * Holds vehicle-sheet actions that need only a host Activity. They open the vehicle picker for a
 * result, show a delete confirmation that cannot be cancelled, and save a default vehicle. The
 * first two rely on Navigator callbacks. The third updates the session user in memory and then
 * schedules background work that needs a network connection.
 */
package com.lorravo.core.presentation.bottomSheets.vehicle

import android.app.Activity
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.dialogs.BaseComposeDialog
import app.dialog2.DialogStates
import app.model.UserVehicleModel
import app.model.Vehicle
import app.dialogs2.InfoRoute
import routes.VehicleRoute as VehiclePickerRoute
import app.session.UserSession
import navigation.Navigator
import users.UserUpdates
import app.work.cancelWorkByTags
import app.work.enqueueWork
import com.lorravo.core.domain.jobs.SetDefaultVehicleJob
import com.lorravo.core.dialogs.info.InfoDialog
import kotlinx.coroutines.flow.update

interface VehicleSheetHost {

    /** Activity to use for dialog/sheet navigation (Activity where BottomSheet is hosted). */
    val hostActivity: Activity

    object VehicleSheetActions {
        /**
         * Opens the picker route for a result and passes each vehicle chosen there to onSelected.
         */
        fun showVehiclePicker(host: VehicleSheetHost, onSelected: (Vehicle) -> Unit) {
            val activity = host.hostActivity
            Navigator.from(activity).navigateForResult(
                route = VehiclePickerRoute,
                listener = object : VehiclePickerRoute.Listener {
                    override fun onVehicleChosen(vehicle: Vehicle) {
                        onSelected.invoke(vehicle)
                    }
                }
            )
        }

        /**
         * Shows the delete confirmation with cancelling turned off, so the user must answer it.
         * Despite its name, onShown runs only when the primary button is clicked, not when the
         * dialog appears.
         */
        fun showInfoDialog(host: VehicleSheetHost, userVehicle: UserVehicleModel, onShown: (BaseComposeDialog) -> Unit) {
            val activity = host.hostActivity
            Navigator.from(activity).showDialog(
                destination = InfoRoute.route,
                arguments = DialogStates.deleteConfirmDialog().copy(isCancelable = false),
                listener = object : InfoRoute.InfoListener {
                    override fun onPrimaryClick(dialog: BaseComposeDialog) {
                        (dialog as InfoDialog).infoViewModel.isLoading.value = true
                        onShown.invoke(dialog)
                    }
                },
                clearStack = false
            )
        }

        fun setDefaultVehicle(vehicle: Vehicle) {
            // A null session user stays null; otherwise the cached user gets the new default at
            // once, before any work is enqueued.
            UserSession.userLazy.update { user ->
                user?.let { UserUpdates.setDefaultVehicle(it, vehicle) }
            }
            // Earlier requests with the same tag are cancelled and the static pending vehicle is
            // overwritten, so only the latest selection is kept.
            cancelWorkByTags("SetDefaultVehicleJob")
            SetDefaultVehicleJob.pendingVehicle = vehicle

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(false)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false)
                .setRequiresStorageNotLow(false)
                .build()

            val builder = OneTimeWorkRequest.Builder(SetDefaultVehicleJob::class.java)

            builder.setConstraints(constraints)
            // The tag matches the one cancelled above, so the next call replaces this request.
            enqueueWork(builder.addTag("SetDefaultVehicleJob").build())
        }
    }
}
