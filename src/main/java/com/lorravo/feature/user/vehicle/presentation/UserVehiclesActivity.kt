package com.lorravo.feature.user.vehicle.presentation

import analytics.AnalyticsEvents
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import base.BaseComposeDialog
import com.lorravo.core.presentation.bottomSheets.vehicle.VehicleSheetHost
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.consumption.VehicleListener
import app.model.Vehicle
import model.toDomain
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.dialogs.DialogState
import screen.IPresenter
import app.session.UserSession
import app.core2.TransitionAnim
import userinject.loadUserVehiclesFeature
import uservehicles.showVehicleScreen
import utils.ScreenUtils
import app.uservehicle.UserVehiclesViewModel

internal class UserVehiclesActivity : BaseComposeDialog(), VehicleSheetHost, VehicleListener {
    /**
     * Created on first use and never from another thread; the factory resolves the view model
     * through this activity's store, so rotation returns the same instance.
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
        // The default is set before the selection is published, so observers of selectedVehicle
        // see the already updated default.
        viewModelLazy.selectedVehicle.value = vehicle
    }

    override fun onVehicleRemoved(vehicle: Vehicle) {
        // first throws when no vehicle has a matching version id; the safe calls only cover a
        // missing user or a null vehicle list.
        UserSession.user?.vehicles?.first { it.vehicle.version.id == vehicle.version.id }
            ?.let { userVehicle ->
                showInfoDialog(userVehicle) { host ->
                    viewModelLazy.deleteVehicle(userVehicle, FinishActivityAction(host))
                }
            }
    }

    // Triggers the feature's one-time lazy setup.
    override fun initViews() {
        // Only reads the property; its initializer runs once, no matter how many times the views
        // are set up.
        loadUserVehiclesFeature
    }

    override fun getPresenter(): IPresenter = viewModelLazy

    override fun getTransitions(): TransitionAnim =
            TransitionAnim.orDefault(TransitionAnim.slideForwardParallax)

    override fun onAddClick() {
        showVehiclePicker {
            // Nothing happens after a vehicle is added; the list is expected to refresh from the
            // view model.
            viewModelLazy.addVehicle(it, AnalyticsEvents.Screen.User_Profile, NoOpVehicleAction)
        }
    }

    override fun getContentComposable(): @Composable () -> Unit {
        return composeContent
    }

    override fun getDialogViewModel(): DialogState {
        return UserVehicleSheetConfig()
    }

    /**
     * Tablets show this dialog full screen; phones keep the dialog layout.
     */
    override fun isFullScreen(): Boolean = ScreenUtils.isTablet()

    /**
     * Each call builds a new flow that is already true, so the sheet is visible at once and is
     * never hidden through this state.
     */
    private class UserVehicleSheetConfig : DialogState {

        override fun getVisibleFlow(): MutableStateFlow<Boolean> {
            return MutableStateFlow(true)
        }

        override fun isAnimationEnabled(): Boolean {
            return false
        }
    }

    override fun getHostActivity(): Activity = this

    /**
     * Read at view model creation, so the user in the session at that moment is passed; it may be
     * null when no one is signed in.
     */
    private object UserVehicleParamsFactory : () -> ParametersHolder {
        override fun invoke(): ParametersHolder {
            return parametersOf(UserSession.user?.toDomain())
        }
    }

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
