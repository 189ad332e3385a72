package app.model

/**
 * The route form's stored settings: the battery levels at departure and at arrival and the
 * advanced options ([AdvancedRouteSettings], read as options by the planner form).
 */
data class RouteFormSettingsModel(
    val departureEnergy: Float,
    val arrivalEnergy: Float,
    val advancedSettings: AdvancedRouteSettings,
) {
    val options get() = advancedSettings

    companion object {
        /** Nothing avoided, no network picked, pass-compatible stations preferred while the pass is active, at least 15 % at each step. */
        fun createDefault(isPassActivated: Boolean) = RouteFormSettingsModel(
            departureEnergy = 0.8f,
            arrivalEnergy = 0.2f,
            advancedSettings = AdvancedRouteSettings(
                general = RouteFormAdvancedGeneralSettingsModel(avoidTolls = false, avoidHighways = false),
                networks = AdvancedNetworksSettings(isPassActivated, emptyList(), emptyList()),
                speed = RouteFormAdvancedSpeedSettingsModel(reduceSpeed = false, maximumSpeed = RouteFormAdvancedSpeedSettingsModel.defaultMaximumSpeed),
                stepsMinimumEnergy = 0.15f,
            ),
        )
    }
}
