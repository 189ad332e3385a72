/*
 * Shows the advanced route settings dialog and implements its actions on a Koin-resolved
 * RouteSettingsViewModel. Most actions rewrite one field of the nested advancedSettings inside the
 * view model's routeSettings. The number and network pickers open routes through Navigation, and
 * their listeners write the picked value back the same way. Confirming builds an
 * AdvancedRouteSettings model from the view model's state values, passes it to the
 * FormSettingsListener registered for FormSettingsDestination and then closes; reset writes
 * defaults in place without closing.
 */
package com.lorravo.feature.route.planner.presentation.form.settings

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import com.norvirio.android.R
import org.koin.android.ext.android.getKoinScope
import app.route.navigation.FormSettingsDestination
import utils.ScreenUtils
import app.model.RouteNetworkFilterModel as NetworkModel
import app.model.RouteFormAdvancedGeneralSettingsModel
import app.model.AdvancedRouteSettings as RouteFormAdvancedSettingsModel
import app.model.RouteFormAdvancedSpeedSettingsModel as RouteFormBatteryModel
import app.model.AdvancedNetworksSettings as RouteFormNetworkFilterModel
import app.model.RouteFormAdvancedNetworkFilterModel as RouteNetworkFilter
import app.result.SpeedUnit
import app.di5.ModuleLoader
import navigation.Navigation
import numberfield.FloatField
import app.numberfield.NumberField
import results.resultListener as resultCallback
import app.route.InputRoute
import app.route.NetworksArgs
import app.dialogs.BaseComposeDialog
import app.session.ConfigHolder.profileLazy as userSettings
import text.localizedString as localized
import app.talvevan.DistanceSliderListener as OnDistanceSelectedListener
import app.talvevan.FloatSliderListener as OnInputUpdateListener
import app.talvevan.PlanSettingsActions
import app.talvevan.RouteSettingsViewModel
import app.talvevan.SettingsScreen
import app.core2.TransitionAnim
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme
import app.units.toSpeed
import org.koin.androidx.viewmodel.resolveViewModel

class FormSettingsActivity : BaseComposeDialog(), PlanSettingsActions {

    /**
     * The view model is resolved lazily on first access without synchronization, and the factory
     * keeps it in this activity's viewModelStore.
     */
    val presenter: RouteSettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FormSettingsViewModelFactory(this)()
    }

    /**
     * Typed as Any? here; onConfirm casts it to FormSettingsListener, which throws
     * ClassCastException if a listener of another type is registered.
     */
    private val resultHandler = resultCallback<Any?>(FormSettingsDestination)

    override val dialogContent: @Composable () -> Unit = {
        SettingsScreen(
            viewModel = presenter,
            listener = this
        )
    }

    /**
     * Reevaluated on every read, and true only when ScreenUtils.isTablet() reports a tablet.
     */
    val isFullScreen: Boolean
        get() = ScreenUtils.isTablet()

    fun defaultTransitions(): TransitionAnim = TransitionAnim.orDefault(TransitionAnim.slideRight)

    override fun initViews() {
        ModuleLoader.initialize()
    }

    /**
     * Reads the view model's exposed state values rather than routeSettings directly, and maps
     * each network entry to a new filter model that keeps its selection flag, id and name. The
     * dialog finishes only after onFormSubmitted returns, so an exception in the listener leaves
     * it open.
     */
    override fun onConfirm() {
        val listener = resultHandler.value as FormSettingsDestination.FormSettingsListener
        val advancedSettings = RouteFormAdvancedGeneralSettingsModel(
            avoidTolls = presenter.avoidedEnabled.value,
            avoidHighways = presenter.avoidedPanelVisible.value
        )
        val networkFilter = RouteFormNetworkFilterModel(
            preferredNetworks = presenter.preferredNetworks.value.map {
                RouteNetworkFilter(it.isSelected, NetworkModel(it.network.id, it.network.name))
            },
            excludedNetworks = presenter.avoidedNetworks.value.map {
                RouteNetworkFilter(it.isSelected, NetworkModel(it.network.id, it.network.name))
            },
            preferPassCompatible = presenter.preferredEnabled.value
        )
        val battery = RouteFormBatteryModel(
            reduceSpeed = presenter.batteryStepsVisible.value,
            maximumSpeed = presenter.maxSpeed.value
        )
        val model = RouteFormAdvancedSettingsModel(
            general = advancedSettings,
            networks = networkFilter,
            speed = battery,
            stepsMinimumEnergy = presenter.batterySteps.value.toFloat()
        )
        listener.onFormSubmitted(model)
        finish()
    }

    /**
     * Each setter replaces routeSettings.value with a copy rebuilt down the nested chain. It
     * changes one flag and keeps every other field of the current value; this one writes
     * avoidTolls.
     */
    override fun setLimitedEnabled(enabled: Boolean) {
        val settings = presenter.routeSettings
        settings.value = settings.value.copy(advancedSettings = settings.value.advancedSettings.copy(
            general = settings.value.advancedSettings.general.copy(avoidTolls = enabled)
        ))
    }

    /**
     * Writes avoidHighways in the general settings.
     */
    override fun setPrioritizedEnabled(enabled: Boolean) {
        val settings = presenter.routeSettings
        settings.value = settings.value.copy(advancedSettings = settings.value.advancedSettings.copy(
            general = settings.value.advancedSettings.general.copy(avoidHighways = enabled)
        ))
    }

    /**
     * Writes reduceSpeed in the speed settings.
     */
    override fun setPassUpdated(enabled: Boolean) {
        val settings = presenter.routeSettings
        settings.value = settings.value.copy(advancedSettings = settings.value.advancedSettings.copy(
            speed = settings.value.advancedSettings.speed.copy(reduceSpeed = enabled)
        ))
    }

    /**
     * Writes preferPassCompatible in the network settings.
     */
    override fun updatePass(enabled: Boolean) {
        val settings = presenter.routeSettings
        settings.value = settings.value.copy(advancedSettings = settings.value.advancedSettings.copy(
            networks = settings.value.advancedSettings.networks.copy(preferPassCompatible = enabled)
        ))
    }

    /**
     * Opens a numeric input for the minimum battery level of charging steps, starting at
     * batterySteps converted to Float. Each value the listener receives replaces
     * stepsMinimumEnergy in routeSettings.
     */
    override fun onBackClicked() {
        val minimumCharge = presenter.batterySteps.value.toFloat()
        Navigation.navigate(this)
            .show(
                InputRoute,
                InputRoute.Args(
                    title = localized(R.string.minimum_battery_charging_steps),
                    formatter = FloatField(minimumCharge),
                ),
                OnInputUpdateListener { value: Float ->
                    val settings = presenter.routeSettings
                    settings.value = settings.value.copy(
                        advancedSettings = settings.value.advancedSettings.copy(stepsMinimumEnergy = value)
                    )
                },
                false
            )
    }

    override fun onClickOutside() = finish()

    override val backgroundColor: @Composable () -> Color = { lazyColorScheme.current.background.secondary.color }

    override fun presenter() = presenter

    override fun onBack() = finish()

    override fun onSubmitted() = onConfirm()

    override fun onSave() = onConfirm()

    /**
     * Onboarding completion takes the same path as a dismiss.
     */
    override fun onOnboardingDone() = onDismiss()

    /**
     * Closes the view model's settings panel and sets filterState to false; the dialog itself
     * stays open.
     */
    override fun onDismiss() {
        val viewModel = presenter
        viewModel.settings.dismiss()
        viewModel.filterState.value = false
    }

    /**
     * Restores defaults in routeSettings without closing the dialog or notifying the listener. It
     * turns off tolls, highways and speed reduction, sets the maximum speed to the model's default
     * and sets step energy to 0.15. Network lists keep their entries with every entry deselected,
     * and preferPassCompatible takes the view model's isActivated instead of a fixed value.
     */
    override fun onSaveClicked() {
        val viewModel = presenter
        val settings = viewModel.routeSettings
        val current = settings.value
        val advancedSettings = RouteFormAdvancedGeneralSettingsModel(
            avoidTolls = false,
            avoidHighways = false
        )
        val battery = RouteFormBatteryModel(
            reduceSpeed = false,
            maximumSpeed = RouteFormBatteryModel.defaultMaximumSpeed
        )
        // Both lists come from the same value captured in current, so the reset keeps exactly the
        // entries that were there, only deselected.
        val preferred = settings.value.advancedSettings.networks.preferredNetworks.map { it.copy(isSelected = false) }
        val avoided = settings.value.advancedSettings.networks.excludedNetworks.map { it.copy(isSelected = false) }
        settings.value = current.copy(
            advancedSettings = RouteFormAdvancedSettingsModel(
                general = advancedSettings,
                networks = RouteFormNetworkFilterModel(
                    preferredNetworks = preferred,
                    excludedNetworks = avoided,
                    preferPassCompatible = viewModel.isActivated
                ),
                speed = battery,
                stepsMinimumEnergy = 0.15f
            )
        )
    }

    /**
     * Opens a number input for the maximum speed in the user's chosen unit, and the listener
     * stores the picked value as maximumSpeed. The title is formatted with an empty argument.
     */
    override fun onStart2() {
        val maxSpeed = presenter.maxSpeed.value
        val navigator = Navigation.navigate(this)
        val title = getString(R.string.route_max_speed, "")
        // 1609.344 meters per mile
        val numberField = NumberField(
            when (userSettings.value.speedUnit) {
                SpeedUnit.Kilometers -> maxSpeed.inKilometers
                // For miles, maxSpeed.value is divided by 1609.344; for example, a value of
                // 32186.88 gives 20.0.
                SpeedUnit.Mile -> maxSpeed.value / 1609.344
            },
            when (userSettings.value.speedUnit) {
                // Second field argument: 50 in kilometers mode. In miles mode the multiply and
                // divide cancel, so 30 * 1609.344 / 1609.344 yields 30.0.
                SpeedUnit.Kilometers -> 50.toSpeed().inKilometers
                SpeedUnit.Mile -> 30.toDouble() * 1609.344 / 1609.344
            },
            null
        )
        navigator.show(
            InputRoute,
            InputRoute.Args(
                title = title,
                formatter = numberField
            ),
            OnDistanceSelectedListener {
                // The picked value goes straight into speed.maximumSpeed, and all other advanced
                // settings are kept.
                val settings = presenter.routeSettings
                settings.value = settings.value.copy(
                    advancedSettings = settings.value.advancedSettings.copy(
                        speed = settings.value.advancedSettings.speed.copy(maximumSpeed = it)
                    )
                )
            },
            false
        )
    }

    /**
     * Opens the network picker seeded with the current avoided list. The selection replaces
     * excludedNetworks wholesale, so entries absent from items are dropped.
     */
    override fun onLimitedNetworksClicked() {
        Navigation.navigate(this)
            .show(
                NetworksArgs,
                NetworksArgs.Args(
                    title = localized(R.string.generic_avoided_networks),
                    networks = presenter.avoidedNetworks.value
                ),
                object : NetworksArgs.OnNetworkUpdateListener {
                    override fun onNetworksSelected(items: List<RouteNetworkFilter>) {
                        val settings = presenter.routeSettings
                        settings.value = settings.value.copy(
                            advancedSettings = settings.value.advancedSettings.copy(
                                networks = settings.value.advancedSettings.networks.copy(
                                    excludedNetworks = items
                                )
                            )
                        )
                    }
                },
                false
            )
    }

    /**
     * Same flow for preferredNetworks, seeded from presenter.preferredNetworks and replacing that
     * list wholesale.
     */
    override fun onPrioritizedNetworksClicked() {
        Navigation.navigate(this)
            .show(
                NetworksArgs,
                NetworksArgs.Args(
                    title = localized(R.string.generic_prioritize_networks),
                    networks = presenter.preferredNetworks.value
                ),
                object : NetworksArgs.OnNetworkUpdateListener {
                    override fun onNetworksSelected(items: List<RouteNetworkFilter>) {
                        val settings = presenter.routeSettings
                        settings.value = settings.value.copy(
                            advancedSettings = settings.value.advancedSettings.copy(
                                networks = settings.value.advancedSettings.networks.copy(
                                    preferredNetworks = items
                                )
                            )
                        )
                    }
                },
                false
            )
    }

    /**
     * Creates the view model through Koin with the activity's viewModelStore, creation extras and
     * scope; unlike the charge sheet factory, it passes no parameters.
     */
    class FormSettingsViewModelFactory(
        private val activity: ComponentActivity,
    ) : () -> RouteSettingsViewModel {
        override fun invoke(): RouteSettingsViewModel = resolveViewModel(
            RouteSettingsViewModel::class,
            activity.viewModelStore,
            extras = activity.defaultViewModelCreationExtras,
            scope = activity.getKoinScope()
            
        )
    }
}
