/*
 * Shows the user's saved vehicles as a Compose dialog screen and routes the screen's vehicle
 * events to the sheet actions and the view model. The view model is resolved lazily through Koin
 * from the activity's ViewModelStore, seeded with the user's default vehicle, and also serves as
 * the presenter. Selecting a vehicle makes it the default and updates the view model. Removing one
 * asks for confirmation before deleting, and adding one opens a picker first. Back and submit both
 * finish the activity.
 */
package com.lorravo.feature.user.vehicle.presentation

import events.AddUserVehicleEvent
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity as BaseComposeDialog
import com.lorravo.core.presentation.bottomSheets.vehicle.VehicleSheetHost
import com.lorravo.core.presentation.bottomSheets.vehicle.VehicleSheetHost.VehicleSheetActions.setDefaultVehicle
import com.lorravo.core.presentation.bottomSheets.vehicle.VehicleSheetHost.VehicleSheetActions.showInfoDialog
import com.lorravo.core.presentation.bottomSheets.vehicle.VehicleSheetHost.VehicleSheetActions.showVehiclePicker
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.consumption.VehicleListener
import app.model.Vehicle
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.dialogs.DialogState
import app.dialogs.DialogComposeView as IPresenter
import app.session.UserSession
import app.core2.TransitionAnim
import app.di3.AppModuleHolder
import app.uservehicle.UserVehiclesScreen as showVehicleScreen
import utils.ScreenUtils
import app.uservehicle.UserVehiclesViewModel

internal class UserVehiclesActivity : BaseComposeDialog(), VehicleSheetHost, VehicleListener {
    /**
     * Created on first read with no locking, through the Koin factory below, which is seeded by
     * UserVehicleParamsFactory.
     */
    private val viewModelLazy: UserVehiclesViewModel by lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = UserVehicleViewModelFactory(
            this, UserVehicleParamsFactory
        )
    )

    private val composeContent = @Composable {
        showVehicleScreen(viewModel = viewModelLazy, listener = this@UserVehiclesActivity)
    }

    override fun onVehicleSelected(vehicle: Vehicle) {
        setDefaultVehicle(vehicle)
        viewModelLazy.selectedVehicle.value = vehicle
    }

    override fun onVehicleRemoved(vehicle: Vehicle) {
        // Looks up the session's stored entry with the same version id, since the screen only
        // passes a plain Vehicle; nothing happens when there is no user or no vehicle list.
        // Deletion runs only from the info dialog's callback, and the action handed to the view
        // model finishes whichever activity the dialog passes back.
        UserSession.getUser()?.vehicles?.first { it.vehicle.version.id == vehicle.version.id }
            ?.let { userVehicle ->
                showInfoDialog(this, userVehicle) { host ->
                    viewModelLazy.deleteVehicle(userVehicle, FinishActivityAction(host))
                }
            }
    }

    // Triggers the feature's one-time lazy setup.
    override fun initViews() {
        AppModuleHolder.appModule.value
    }

    override fun presenter(): IPresenter = viewModelLazy

    override val transitions: TransitionAnim get() =
            TransitionAnim.orDefault(TransitionAnim.slideForwardParallax)

    override fun onAddClick() {
        // The picked vehicle is added with "User_Profile" as the event source, and its result
        // callback does nothing.
        showVehiclePicker(this) {
            viewModelLazy.addVehicle(it, AddUserVehicleEvent.Params("User_Profile"), NoOpVehicleAction)
        }
    }

    override fun composeContent(): @Composable () -> Unit {
        return composeContent
    }

    /**
     * Builds a new config on each call, always visible and with animation off.
     */
    fun getDialogViewModel(): DialogState {
        return UserVehicleSheetConfig()
    }

    fun isFullScreen(): Boolean = ScreenUtils.isTablet()

    private class UserVehicleSheetConfig : DialogState {

        override val visibleFlow: MutableStateFlow<Boolean> get() {
            return MutableStateFlow(true)
        }

        override val isAnimationEnabled: Boolean get() {
            return false
        }
    }

    override val hostActivity: Activity get() = this

    override fun onBack() = finish()

    override fun onSubmitted() = finish()

    private object UserVehicleParamsFactory : () -> ParametersHolder {
        override fun invoke(): ParametersHolder {
            // The single start parameter is the user's vehicle flagged isDefault, or null when
            // there is no user, no vehicle list or no flagged vehicle.
            return parametersOf(UserSession.getUser()?.vehicles?.firstOrNull { it.isDefault }?.vehicle)
        }
    }

    /**
     * Resolving through the activity's ViewModelStore means a recreated activity gets the stored
     * instance back, and paramsFactory is used only when Koin has to create a new one.
     */
    private class UserVehicleViewModelFactory(
        private val activity: ComponentActivity,
        private val paramsFactory: () -> ParametersHolder
    ) : () -> UserVehiclesViewModel {
        override fun invoke(): UserVehiclesViewModel {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = activity.getKoinScope()
            val clazz = UserVehiclesViewModel::class
            return resolveViewModel(
                clazz,
                viewModelStore,
                extras = defaultViewModelCreationExtras,
                scope = scope,
                parameters = paramsFactory
            )
        }
    }
}
