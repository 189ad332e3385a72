/*
 * Keeps the user's route form settings in one mutable flow and derives every row and flag of the
 * route settings dialog from it. Each derived flow is built with mapState or combineTwoStateFlows
 * in viewScope, so one write to routeSettings reaches the chips, toggles and labelled rows. The
 * max speed row is built in two steps: the distance is first formatted with the profile's speed
 * unit, and that text is then combined with the profile again to add the unit label. The
 * PlanSettingsState and DialogState overrides return these derived flows under names that differ
 * from the field names.
 */
package app.talvevan

import app.cache.MapStateStore
import app.compose.image.ComposeImageResourceColored
import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import app.drawing.toAnnotatedText
import app.model.CurrentPassModel
import app.model.PassState
import app.model.RouteFormSettingsModel
import app.routeform.loadRouteFormSettings
import app.session.ConfigHolder
import app.session.UserSession
import app.storage.CachedStorage
import text.localizedString as getLocalizedString
import app.ui.InputLabelledViewModel
import app.ui.components3.NeutralChipViewModel
import app.ui.screens.LineChipViewModel
import com.norvirio.android.R
import app.model.toRouteFormSettingsModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RouteSettingsViewModel(
    storage: CachedStorage,
    val settings: MapStateStore,
) : DialogComposeView(), PlanSettingsState, DialogState {

    /**
     * Computed once at construction, so a later change to the pass does not update it; a null pass
     * or a pass that is not a CurrentPassModel gives false.
     */
    val isActivated =
        (UserSession.userPass.value?.pass as? CurrentPassModel)?.state == PassState.Activated

    // Stored settings for the user, or the defaults when nothing was saved yet
    val routeSettings = MutableStateFlow(
        storage.loadRouteFormSettings(UserSession.userId)?.toRouteFormSettingsModel()
            ?: RouteFormSettingsModel.createDefault(isActivated)
    )

    val preferredNetworks = routeSettings.mapState(viewScope, PreferredNetworksSelector)
    /**
     * Only entries with isSelected become chips, so an unselected filter stays in the flow but is
     * not shown; a network without a name gives a chip with null text.
     */
    private val preferredNetworksState = preferredNetworks.mapState(viewScope) { entries ->
        LineChipViewModel(
            text = ctx.getLocalizedString(R.string.generic_prioritize_networks),
            startIcons = listOf(
                ComposeImageResourceColored(
                    R.drawable.design_ic_chevron_forward,
                    { SettingsCaptionContent() }
                )
            ),
            chipList = entries.filter { it.isSelected }.map { NeutralChipViewModel(text = it.network.name?.toAnnotatedText()) },
        )
    }

    val avoidedNetworks = routeSettings.mapState(viewScope, AvoidedNetworksSelector)
    /**
     * Same row shape as the preferred one, but it is built from excludedNetworks and its icon is
     * tinted through SettingsLabelContent.
     */
    private val avoidedNetworksState = avoidedNetworks.mapState(viewScope) { entries ->
        LineChipViewModel(
            text = ctx.getLocalizedString(R.string.generic_avoided_networks),
            startIcons = listOf(
                ComposeImageResourceColored(
                    R.drawable.design_ic_chevron_forward,
                    { SettingsLabelContent() }
                )
            ),
            chipList = entries.filter { it.isSelected }
                .map { NeutralChipViewModel(text = it.network.name?.toAnnotatedText()) },
        )
    }

    /**
     * preferredEnabled reads networks.preferPassCompatible, avoidedEnabled reads
     * general.avoidTolls, avoidedPanelVisible reads general.avoidHighways and batteryStepsVisible
     * reads speed.reduceSpeed.
     */
    val preferredEnabled = routeSettings.mapState(viewScope, AvoidedToggleSelector)
    val avoidedEnabled = routeSettings.mapState(viewScope, PreferredEnabledSelector)
    val avoidedPanelVisible = routeSettings.mapState(viewScope, AvoidedEnabledSelector)
    val batteryStepsVisible = routeSettings.mapState(viewScope, PreferredToggleSelector)

    private val routeSettingsUi = routeSettings.mapState(viewScope, PreferredIconSelector)
    val maxSpeed get() = routeSettingsUi

    /**
     * Formats maximumSpeed with the profile from ConfigHolder; for example, 16093.44 m in miles
     * gives "10".
     */
    private val combinedNetworks = combineTwoStateFlows(
        viewScope, routeSettingsUi, ConfigHolder.profileLazy, SpeedValueFormatter
    )

    /**
     * Pairs the profile with the formatted number so MaxSpeedItemMapper can add the unit label; a
     * negative speed gives an empty number, so the row shows a space and the label.
     */
    val maxSpeedItem = combineTwoStateFlows(
        viewScope, ConfigHolder.profileLazy, combinedNetworks, MaxSpeedItemMapper
    )
    val batterySteps = routeSettings.mapState(viewScope, BatteryStepsSelector)
    /**
     * Battery steps row, showing the fraction as a truncated percentage.
     */
    private val batteryStepsItem = batterySteps.mapState(viewScope, BatteryStepsItemMapper)

    /**
     * limitedNetworks returns the battery steps row and networkList returns the max speed row.
     */
    override val limitedNetworks: StateFlow<InputLabelledViewModel>
        get() = batteryStepsItem
    override val networkList: StateFlow<InputLabelledViewModel>
        get() = maxSpeedItem
    /**
     * A single flow is held for the life of the dialog, so writes reach every later reader.
     */
    override val visibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    override val selectedNetwork: StateFlow<LineChipViewModel>
        get() = preferredNetworksState
    override val networkInfo: StateFlow<LineChipViewModel>
        get() = avoidedNetworksState
    override val isPrioritizedEnabled: StateFlow<Boolean>
        get() = avoidedEnabled
    override val isPassUpdated: StateFlow<Boolean>
        get() = avoidedPanelVisible
    /**
     * Starts as true when the MapStateStore has no result and false otherwise; the Any? type
     * accepts non-Boolean values later.
     */
    override val filterState = MutableStateFlow<Any?>(settings.hasResult().not())

    override val isLimitedEnabled: StateFlow<Boolean>
        get() = batteryStepsVisible

    override val isSaveEnabled: StateFlow<Boolean>
        get() = preferredEnabled

    override val isAnimationEnabled: Boolean
        get() = false
}
