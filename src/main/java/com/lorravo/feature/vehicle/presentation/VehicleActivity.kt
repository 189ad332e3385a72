/*
 * Runs a stepwise vehicle selection (brand, model, version) as a Compose dialog and reports the
 * finished choice back through the vehicle route. Three step view models and a main
 * VehicleSelectionViewModel are resolved lazily through Koin from the activity's ViewModelStore.
 * The main one receives the three step models as parameters, so reading it first creates all four.
 * The main model's step counter drives back navigation, and a collected event delivers the built
 * Vehicle and closes the screen.
 */
package com.lorravo.feature.vehicle.presentation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import app.di3.BaseComposeDialog
import app.util.helpers.collectForViewModel
import kotlinx.coroutines.flow.update
import app.model.Vehicle
import common.routeFlow
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import routes.VehicleRoute
import app.core2.TransitionAnim
import utils.ScreenUtils
import serializers.PaymentMeanSerializer
import app.vehicle.screen.FinishListener
import app.vehicle.screen.VehicleActivityUI
import app.vehicle.screen.VehicleSelectionViewModel
import app.viewmodels.ViewModelModuleHolder
import feature.vehicle.steps.BrandPicker
import feature.vehicle.steps.ModelPicker
import to.VersionPickerVM as VersionPickerViewModel

internal class VehicleActivity : BaseComposeDialog(), FinishListener {
    private val resultLauncher by routeFlow(VehicleRoute)

    /**
     * Each step view model is created on first read without locking, either directly or when
     * VehicleDependencies builds the main model's parameters.
     */
    private val formViewModel: BrandPicker by lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = VehicleFormViewModelFactory(this)
    )
    private val listViewModel: ModelPicker by lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = VehicleListViewModelFactory(this)
    )

    private val pickerViewModel: VersionPickerViewModel by lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = VehiclePickerViewModelFactory(this)
    )

    /**
     * Serves as both the presenter and the UI's state; resolving it forces creation of the three
     * step models through VehicleDependencies.
     */
    private val viewModel: VehicleSelectionViewModel by lazy(
        mode = LazyThreadSafetyMode.NONE,
        initializer = VehicleMainViewModelFactory(this, VehicleDependencies(this))
    )

    private val composeContent = @Composable {
        VehicleActivityUI(viewModel, this@VehicleActivity)
    }


    /**
     * Submitting a step behaves like back: it moves down one step, or finishes on the first step.
     */
    override fun onSubmitted() {
        popStepOrFinish()
    }

    override fun onFinish() = finish()

    // Goes back one step, or closes the screen when already on the first step.
    override fun onBack() = popStepOrFinish()

    /**
     * The step count starts at 0 on the first screen, and update applies the decrement atomically.
     * From step 2 the user lands on step 1, while at step 0 the activity finishes instead of going
     * negative.
     */
    fun popStepOrFinish() {
        if (viewModel.step.value == 0) finish() else viewModel.step.update { it - 1 }
    }


    override fun observeEvents() {
        super.observeEvents()
        // Every event received here ends the flow. A Vehicle is reported only when brand, model
        // and version are all chosen and the route target implements VehicleRoute.Listener, but
        // the activity finishes in every case.
        collectForViewModel(PaymentMeanSerializer::class) {
            val selectedVersion = viewModel.selectedVersion
            val selectedModel = viewModel.selectedModel
            val selectedBrand = viewModel.selectedBrand
            if (selectedVersion != null && selectedModel != null && selectedBrand != null) {
                (resultLauncher as? VehicleRoute.Listener)?.onVehicleChosen(
                    Vehicle(
                        selectedBrand,
                        selectedModel,
                        selectedVersion
                    )
                )
            }
            finish()
        }
    }

    // Triggers the feature's one-time lazy setup.
    override fun initViews() {
        ViewModelModuleHolder.viewModelModule
    }

    override val transitions: TransitionAnim get() = (TransitionAnim.orDefault(TransitionAnim.slideRight))
    override val contentComposable: @Composable () -> Unit get() = composeContent
    override fun isFullScreen(): Boolean {
        return ScreenUtils.isTablet()
    }

    override fun presenter(): VehicleSelectionViewModel {
        return viewModel
    }

    /**
     * The three step factories share one shape: read the activity's ViewModelStore, creation
     * extras and Koin scope, then resolve the class with no parameters, so an existing instance is
     * reused after recreation.
     */
    private class VehicleFormViewModelFactory(private val activity: ComponentActivity) :
        () -> BrandPicker {
        override fun invoke(): BrandPicker {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = activity.getKoinScope()
            val clazz = BrandPicker::class
            return resolveViewModel(
                clazz,
                viewModelStore,
                extras = defaultViewModelCreationExtras,
                scope = scope,
                parameters = null
            )
        }
    }

    private class VehicleListViewModelFactory(private val activity: ComponentActivity) :
        () -> ModelPicker {
        override fun invoke(): ModelPicker {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = activity.getKoinScope()
            val clazz = ModelPicker::class
            return resolveViewModel(
                clazz,
                viewModelStore,
                extras = defaultViewModelCreationExtras,
                scope = scope,
                parameters = null
            )
        }
    }

    private class VehiclePickerViewModelFactory(private val activity: ComponentActivity) :
        () -> VersionPickerViewModel {
        override fun invoke(): VersionPickerViewModel {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = activity.getKoinScope()
            val clazz = VersionPickerViewModel::class
            return resolveViewModel(
                clazz,
                viewModelStore,
                extras = defaultViewModelCreationExtras,
                scope = scope,
                parameters = null
            )
        }
    }


    /**
     * Uses the same lookup as the step factories but passes paramsFactory, so Koin can inject
     * parameters when it has to create the view model.
     */
    private class VehicleMainViewModelFactory(
        private val activity: ComponentActivity,
        private val paramsFactory: () -> ParametersHolder
    ) : () -> VehicleSelectionViewModel {
        override fun invoke(): VehicleSelectionViewModel {
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val scope = activity.getKoinScope()
            val clazz = VehicleSelectionViewModel::class
            return resolveViewModel(
                clazz,
                viewModelStore,
                extras = defaultViewModelCreationExtras,
                scope = scope,
                parameters = paramsFactory
            )
        }
    }

    /**
     * Reads the activity's three lazy step properties, creating any not yet built, and packs them
     * positionally in brand, model, version order; it runs when Koin builds the main view model.
     */
    private class VehicleDependencies(private val activity: VehicleActivity) :
        () -> ParametersHolder {
        override fun invoke(): ParametersHolder {
            return parametersOf(
                activity.formViewModel,
                activity.listViewModel,
                activity.pickerViewModel
            )
        }
    }
}
