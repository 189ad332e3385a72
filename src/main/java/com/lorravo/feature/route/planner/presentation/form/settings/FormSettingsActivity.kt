package com.lorravo.feature.route.planner.presentation.form.settings

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import com.norvirio.android.R
import org.koin.android.ext.android.getKoinScope
import app.route.navigation.FormSettingsDestination
import utils.ScreenUtils
import model.NetworkModel
import app.model.RouteFormAdvancedGeneralSettingsModel
import model.RouteFormAdvancedSettingsModel
import model.RouteFormBatteryModel
import model.RouteFormNetworkFilterModel
import app.model.RouteNetworkFilter
import app.result.SpeedUnit
import app.di5.ModuleLoader
import navigation.Navigation
import numberfield.FloatField
import app.numberfield.NumberField
import results.resultCallback
import app.route.InputRoute
import app.route.NetworksArgs
import app.dialogs.BaseComposeDialog
import settings.userSettings
import text.localizedString as localized
import talvevan.OnDistanceSelectedListener
import talvevan.OnInputUpdateListener
import app.talvevan.PlanSettingsActions
import app.talvevan.RouteSettingsViewModel
import talvevan.SettingsScreen
import app.core2.TransitionAnim
import app.injection2.UiText
import units.kilometersPerHour
import viewmodel.resolveViewModel

/**
 * Dialog for advanced route form settings; edits go into presenter.routeSettings and are reported
 * only when the dialog is dismissed.
 */
class FormSettingsActivity : BaseComposeDialog(), PlanSettingsActions {

    /**
     * Lazy without locking, so it must only be touched from the main thread.
     */
    override val presenter: RouteSettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FormSettingsViewModelFactory(this)()
    }

    private val resultHandler = resultCallback(FormSettingsDestination)

    override val dialogContent: @Composable () -> Unit = {
        SettingsScreen(
            viewState = presenter,
            actions = this
        )
    }

    override val isFullScreen: Boolean
        get() = ScreenUtils.isTablet()

    override fun getTransitions(): TransitionAnim = TransitionAnim.orDefault(TransitionAnim.slideRight)

    override fun initViews() {
        ModuleLoader.initialize()
    }

    /**
     * Builds the result from the presenter's state flows at dismiss time, then finishes, so the
     * listener sees the latest edits.
     */
    override fun onDismiss() {
        // Throws ClassCastException if the registered callback is not a FormSettingsListener.
        val listener = resultHandler.value as FormSettingsDestination.FormSettingsListener
        val advancedSettings = RouteFormAdvancedGeneralSettingsModel(
            tollSelected = presenter.avoidedEnabled.value,
            highwaySelected = presenter.avoidedPanelVisible.value
        )
        // Each network is rebuilt from its id and name so the result holds new NetworkModel
        // objects rather than the presenter's entries.
        val networkFilter = RouteFormNetworkFilterModel(
            preferred = presenter.preferredNetworks.value.map {
                RouteNetworkFilter(it.isSelected, NetworkModel(it.network.id, it.network.name))
            },
            avoided = presenter.avoidedNetworks.value.map {
                RouteNetworkFilter(it.isSelected, NetworkModel(it.network.id, it.network.name))
            },
            enabled = presenter.preferredEnabled.value
        )
        val battery = RouteFormBatteryModel(
            batteryStepsVisible = presenter.batteryStepsVisible.value,
            distance = presenter.maxSpeed.value
        )
        val model = RouteFormAdvancedSettingsModel(
            general = advancedSettings,
            networkFilter = networkFilter,
            battery = battery,
            minimumBatteryCharge = presenter.batterySteps.value.toFloat()
        )
        listener.onFormSubmitted(model)
        finish()
    }

    override fun setLimitedEnabled(enabled: Boolean) {
        val settings = presenter.routeSettings
        settings.value = settings.value.copy(advancedSettings = settings.value.advancedSettings.copy(
            general = settings.value.advancedSettings.general.copy(tollSelected = enabled)
        ))
    }

    override fun setPrioritizedEnabled(enabled: Boolean) {
        val settings = presenter.routeSettings
        settings.value = settings.value.copy(advancedSettings = settings.value.advancedSettings.copy(
            general = settings.value.advancedSettings.general.copy(highwaySelected = enabled)
        ))
    }

    override fun setPassUpdated(enabled: Boolean) {
        val settings = presenter.routeSettings
        settings.value = settings.value.copy(advancedSettings = settings.value.advancedSettings.copy(
            battery = settings.value.advancedSettings.battery.copy(batteryStepsVisible = enabled)
        ))
    }

    override fun updatePass(enabled: Boolean) {
        val settings = presenter.routeSettings
        settings.value = settings.value.copy(advancedSettings = settings.value.advancedSettings.copy(
            networkFilter = settings.value.advancedSettings.networkFilter.copy(enabled = enabled)
        ))
    }

    /**
     * Opens the minimum charge input; the field is built with 0.05 as its second argument, and the
     * picked value replaces minimumBatteryCharge.
     */
    override fun onBackClicked() {
        val minimumCharge = presenter.batterySteps.value.toFloat()
        Navigation.navigate(this)
            .show(
                InputRoute,
                InputRoute.Args(
                    title = localized(R.string.minimum_battery_charging_steps),
                    value = FloatField(minimumCharge, 0.05f),
                ),
                OnInputUpdateListener { value: Float ->
                    val settings = presenter.routeSettings
                    settings.value = settings.value.copy(
                        advancedSettings = settings.value.advancedSettings.copy(minimumBatteryCharge = value)
                    )
                },
                false
            )
    }

    override fun onClickOutside() = finish()

    override fun onConfirm() {
        val viewModel = presenter
        viewModel.settings.dismiss()
        viewModel.titleState.value = false
    }

    /**
     * Resets every advanced setting to its default: toggles off, default max speed, 0.15 minimum
     * charge and all networks deselected. The network lists are kept and the filter's enabled flag
     * follows viewModel.isActivated.
     */
    override fun onSaveClicked() {
        val viewModel = presenter
        val settings = viewModel.routeSettings
        val current = settings.value
        val advancedSettings = RouteFormAdvancedGeneralSettingsModel(
            tollSelected = false,
            highwaySelected = false
        )
        val battery = RouteFormBatteryModel(
            batteryStepsVisible = false,
            distance = RouteFormBatteryModel.defaultMaxSpeed
        )
        // Entries are kept and only deselected, so the choice lists stay available after a reset.
        val preferred = settings.value.advancedSettings.networkFilter.preferred.map { it.copy(isSelected = false) }
        val avoided = settings.value.advancedSettings.networkFilter.avoided.map { it.copy(isSelected = false) }
        settings.value = current.copy(
            advancedSettings = RouteFormAdvancedSettingsModel(
                general = advancedSettings,
                networkFilter = RouteFormNetworkFilterModel(
                    preferred = preferred,
                    avoided = avoided,
                    enabled = viewModel.isActivated
                ),
                battery = battery,
                minimumBatteryCharge = 0.15f
            )
        )
    }

    /**
     * Opens the max speed input in the user's unit. The default of 50 km/h, or 30 in miles, is
     * passed as the field's second argument.
     */
    override fun onStart2() {
        val maxSpeed = presenter.maxSpeed.value
        val navigator = Navigation.navigate(this)
        val title = UiText.format(this, R.string.route_max_speed, "")
        // 1609.344 meters per mile
        val numberField = NumberField(
            when (userSettings.value.speedUnit) {
                SpeedUnit.KILOMETER -> maxSpeed.inKilometers()
                // Converts meters to miles, for example 1609.344 becomes 1.0.
                SpeedUnit.MILE -> maxSpeed.value / 1609.344
            },
            when (userSettings.value.speedUnit) {
                SpeedUnit.KILOMETER -> kilometersPerHour(50).inKilometers()
                // Multiplying and then dividing by 1609.344 cancels out, so this is 30.0.
                SpeedUnit.MILE -> 30.toDouble() * 1609.344 / 1609.344
            }
        )
        navigator.show(
            InputRoute,
            InputRoute.Args(
                title = title,
                value = numberField
            ),
            OnDistanceSelectedListener {
                // The picked value is stored unchanged as the battery distance, whatever unit the
                // field was shown in.
                val settings = presenter.routeSettings
                settings.value = settings.value.copy(
                    advancedSettings = settings.value.advancedSettings.copy(
                        battery = settings.value.advancedSettings.battery.copy(distance = it)
                    )
                )
            },
            false
        )
    }

    override fun onLimitedNetworksClicked() {
        Navigation.navigate(this)
            .show(
                NetworksArgs,
                NetworksArgs.Args(
                    title = localized(R.string.generic_avoided_networks),
                    networks = presenter.avoidedNetworks.value
                ),
                object : NetworksArgs.OnNetworkUpdateListener {
                    // The whole avoided list is replaced, not merged with the previous one.
                    override fun onNetworksSelected(items: List<RouteNetworkFilter>) {
                        val settings = presenter.routeSettings
                        settings.value = settings.value.copy(
                            advancedSettings = settings.value.advancedSettings.copy(
                                networkFilter = settings.value.advancedSettings.networkFilter.copy(
                                    avoided = items
                                )
                            )
                        )
                    }
                },
                false
            )
    }

    override fun onPrioritizedNetworksClicked() {
        Navigation.navigate(this)
            .show(
                NetworksArgs,
                NetworksArgs.Args(
                    title = localized(R.string.generic_prioritize_networks),
                    networks = presenter.preferredNetworks.value
                ),
                object : NetworksArgs.OnNetworkUpdateListener {
                    // The whole preferred list is replaced, not merged with the previous one.
                    override fun onNetworksSelected(items: List<RouteNetworkFilter>) {
                        val settings = presenter.routeSettings
                        settings.value = settings.value.copy(
                            advancedSettings = settings.value.advancedSettings.copy(
                                networkFilter = settings.value.advancedSettings.networkFilter.copy(
                                    preferred = items
                                )
                            )
                        )
                    }
                },
                false
            )
    }

    /**
     * Resolves the view model with no parameters, unlike the charge sheet, which passes a
     * parameters provider.
     */
    class FormSettingsViewModelFactory(
        private val activity: ComponentActivity,
    ) : () -> RouteSettingsViewModel {
        override fun invoke(): RouteSettingsViewModel = resolveViewModel(
            RouteSettingsViewModel::class,
            activity.viewModelStore,
            activity.defaultViewModelCreationExtras,
            activity.getKoinScope(),
            null
        )
    }
}
