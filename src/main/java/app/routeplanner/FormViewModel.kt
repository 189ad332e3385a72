/*
 * Keeps a route-planning form and derives the StateFlows its screen reads. The form's data is a
 * list of stops in stepInputs, where the first is the departure and the last the arrival, plus the
 * battery levels and options in formState. Those are combined with the user session, the profile's
 * distance unit and the vehicle compatibility state. loadVehicleCompatibility fetches
 * compatibility for the default vehicle and writes the compatibility, loading and error flows,
 * which feed routeSummary and headerState. onViewReady starts that fetch, reloads the stored
 * settings and builds the option chips, and applySettings stores new options and rebuilds the
 * chips. routeForm turns the current state into a RouteFormModel.
 */
package app.routeplanner

import app.alert.AlertTitleColor
import app.alert.InfoContainerColor
import app.alert.InfoSubtitleColor
import app.alert.WarningCard
import app.cache.MapStateStore
import app.compose.image.ResourceIllustration
import app.core2.AppGlobals
import app.dialogs.DialogComposeView
import app.dialogs.ErrorResult
import app.drawing.combineFiveStateFlows
import app.drawing.combineFourStateFlows
import app.drawing.combineThreeStateFlows
import app.drawing.mapState
import app.drawing.toAnnotatedText
import app.model.CurrentPassModel
import app.model.PassState
import app.model.RouteFormSettingsModel
import app.model.AdvancedRouteSettings
import app.model.PlaceDetailsModel
import app.model.RouteFormModel
import app.model.RouteNetworksFilterModel
import app.model.RoutePlaceModel
import app.model.RouteFormAdvancedSpeedSettingsModel
import app.model.Vehicle.EngineType
import app.garrotia.AddUserVehicleUC
import app.result.DistanceUnit
import app.route3.ArrivalFormRouteItemViewModel
import app.route3.DepartureFormRouteItemViewModel
import app.route3.IntermediateFormRouteItemViewModel
import app.route3.PlannerItem
import app.route3.PlannerVehicleViewModel
import app.routeform.loadRouteFormSettings
import app.session.ConfigHolder
import app.session.UserSession
import app.steps.emptyRouteStep
import app.storage.CachedStorage
import app.storage.loadVehicleConsumption
import text.StatusCodes as StringResources
import app.ui.components3.FieldChipViewModel
import app.ui.components3.NeutralChipViewModel
import app.ui.consumption.VehicleConsumptionItemViewModel
import app.ui.consumption.VehicleConsumptionViewModel
import app.ui.field.FieldIcon
import app.usecases.GetVehiclePlannerCompatibilityCatch
import app.usecases.UserCacheDeps
import app.usecases.VehiclePlannerCompatibilityFlow
import app.usecases.collectIn
import app.util.helpers.postTypedEvent
import common.CommonUtils.isMissing
import app.math.Decimals
import com.lorravo.multiplatform.storage.entities.RouteFormSettingsEntity
import com.lorravo.multiplatform.storage.entities.RouteFormSettingsNetworkEntity
import com.norvirio.android.R
import kotlinx.coroutines.flow.transformLatest
import app.model.toRouteFormSettingsModel
import androidx.lifecycle.viewModelScope
import app.usecases.GetVehiclePlannerCompatibilityUCResponse
import app.model.AuthenticatedTokenModel
import app.format.BatteryLevelFormat
import app.result.SpeedInUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.serialization.json.Json

class FormViewModel(
    private val settings: MapStateStore,
    addUserVehicle: AddUserVehicleUC,
    private val planner: UserCacheDeps,
    private val preferences: CachedStorage,
) : DialogComposeView(), RoutePlanViewModel {

    val distanceUnit = ConfigHolder.profileLazy.mapState(viewModelScope) {
        it.distanceUnit
    }

    val userLoggedIn = UserSession.userLazy.mapState(viewModelScope) {
        it != null
    }

    /**
     * Starts as an incompatible plain state; loadVehicleCompatibility replaces it with the fetched
     * result, or with a compatible plain state when the request fails.
     */
    val vehicleCompatibility = MutableStateFlow(CompatibilityState(false))

    /** Where the vehicles' custom consumptions are kept (the consumption input's listener writes them). */
    val storage: CachedStorage get() = preferences

    /**
     * Written only by loadVehicleCompatibility: the error holds the "not supported" text, and the
     * loading flag is true from the flow's start until its completion.
     */
    private val vehicleErrorMessage = MutableStateFlow<String?>(null)
    private val vehicleCompatibilityLoading = MutableStateFlow(false)

    /**
     * Emits the default vehicle with its consumption text, or null when there is no user or no
     * vehicle flagged default; the consumption is shown only when the compatibility state carries
     * consumption figures.
     */
    val routeSummary = combineThreeStateFlows(
        viewModelScope,
        UserSession.userLazy,
        distanceUnit,
        vehicleCompatibility,
    ) { user, distanceUnit, vehicleConsumptionData ->
        val baseValue =
            (vehicleConsumptionData as? VehicleCompatibilityConsumptionViewModel)?.run { vehicleCustomConsumption ?: vehicleDefaultConsumption }

        val convertedValue = when (distanceUnit) {
            DistanceUnit.Meter -> baseValue
            // Multiplies by the number of kilometres in a mile, e.g. 18.5 becomes 29.772864, then
            // 29.77 after rounding below.
            DistanceUnit.Mile -> baseValue?.times(1.609344)
        }

        val formatted = convertedValue?.let { Decimals.roundHalfUp(it, 2) }

        val distanceTextState = formatted?.let {
            // The small font is chosen exactly when a custom consumption is set.
            DistanceTextStyle(
                distance = it,
                unit = distanceUnit,
                secondaryDistance = null,
                useSmallFont = (vehicleConsumptionData as? VehicleCompatibilityConsumptionViewModel)?.vehicleCustomConsumption != null,
            )
        }
        // Uses the first vehicle flagged default; the whole summary is null if none is found.
        user?.vehicles?.find { it.isDefault }?.run {
            PlannerVehicleViewModel(
                userVehicle = this,
                distanceText = distanceTextState,
            )
        }
    }

    /**
     * Rebuilt on every change of the error, the loading flag or the summary, with fresh click
     * actions each time; the consumption comes from the summary's PlannerVehicleViewModel.
     */
    val headerState = combineThreeStateFlows(
        viewModelScope,
        vehicleErrorMessage,
        vehicleCompatibilityLoading,
        routeSummary,
    ) { vehicleErrorMessage, vehicleCompatibilityLoading, routeSummary ->
        VehicleConsumptionItemViewModel(
            vehicleWarningText = vehicleErrorMessage,
            isLoading = vehicleCompatibilityLoading,
            onSelect = RegisterPoolEventAction(),
            onDelete = NoOpClickListener(),
            vehicleConsumptionViewModel = VehicleConsumptionViewModel(routeSummary?.consumption, RegisterPoolHandlerAction(), RegisterPoolDetailAction()),
        )
    }

    /**
     * Filled only by updateSummaryItems, one chip per option that differs from its default.
     */
    private val summaryItems: MutableStateFlow<List<NeutralChipViewModel>> =
        MutableStateFlow(listOf())

    /**
     * Stored settings for the current user id take precedence; the activated-pass flag only shapes
     * the defaults used when nothing is stored.
     */
    private val formState = MutableStateFlow(
        ((UserSession.userPass.value?.pass as? CurrentPassModel)?.state == PassState.Activated).let {
            val settings = preferences.loadRouteFormSettings(UserSession.userIdLong)
            if (settings != null) settings.toRouteFormSettingsModel() else RouteFormSettingsModel.createDefault(it)
        }
    )

    /**
     * A login card while no user is signed in, null once one is.
     */
    val loginPrompt = UserSession.userLazy.mapState(viewModelScope) { user ->
        if (user == null) WarningCard(
            backgroundColor = InfoContainerColor,
            icon = ResourceIllustration(R.drawable.design_illustration_planner_login_avatar),
            title = StringResources.formatString(
                AppGlobals.application,
                R.string.title_log_in,
                StringResources.getString(AppGlobals.application, R.string.title_log_in_bis),
            ),
            titleColor = AlertTitleColor,
            subtitle = StringResources.getString(AppGlobals.application, R.string.planner_need_login_desc).toAnnotatedText(),
            subtitleColor = InfoSubtitleColor,
            buttonText = StringResources.getString(AppGlobals.application, R.string.login_buttons_login),
        ) else null
    }

    /**
     * Read once from the store; dismissCarOnboarding sets it true in memory after updating the
     * store.
     */
    private val savedFlag = MutableStateFlow(settings.isExpanded())
    /**
     * True only for a signed-in user with no default-vehicle summary who has not dismissed the car
     * onboarding; published as canSave.
     */
    private val showRouteButton = combineThreeStateFlows(viewModelScope, routeSummary, savedFlag, userLoggedIn) { summary, savedFlag, loggedIn ->
        savedFlag.not() && summary == null && loggedIn
    }

    private val savedFlagB = MutableStateFlow(settings.isSelected())
    /**
     * Signed out gives false. Without a summary it is expanded && !selected, and with one it is
     * !selected. For example, signed in, no vehicle, expanded true and selected false gives true.
     * Published as isLoading.
     */
    private val canPlanRoute = combineFourStateFlows(
        viewModelScope,
        savedFlag,
        savedFlagB,
        routeSummary,
        userLoggedIn,
    ) { expanded, selected, summary, loggedIn ->
        val valueA = when (loggedIn) {
            true -> when (summary) {
                null -> expanded && !selected
                else -> !selected
            }

            else -> false
        }
        valueA
    }

    /**
     * The overridden members expose the internal flows under the interface's names; the right-hand
     * side shows what each one really carries.
     */
    override val isLoading = canPlanRoute
    override val routeState = loginPrompt
    override val summary = routeSummary
    override val canSave = showRouteButton
    override val isRouteValid = userLoggedIn
    override val vehicle = headerState
    override val events = summaryItems

    /**
     * Drives the loading icon on the departure and arrival chips only.
     */
    private val isLoadingFlow = MutableStateFlow(false)

    /**
     * Starts with two empty steps, departure and arrival; addStop and removeStop only touch
     * positions between them.
     */
    private val stepInputs = MutableStateFlow(
        listOf(
            emptyRouteStep(),
            emptyRouteStep(),
        )
    )

    /**
     * Departure and arrival battery levels as flows, feeding the first and last route items and
     * saveSettings.
     */
    private val leftBound = formState.mapState(viewModelScope) { it.departureEnergy }
    private val rightBound = formState.mapState(viewModelScope) { it.arrivalEnergy }

    /**
     * Maps each step to a planner item by position: index 0 becomes the departure, the last index
     * the arrival, and the rest intermediates. Since index 0 is matched first, a one-step list
     * yields only a departure.
     */
    private val routeStepList = combineFiveStateFlows(
        viewModelScope,
        routeSummary,
        leftBound,
        stepInputs,
        rightBound,
        isLoadingFlow,
    ) { summary, leftValue, stepInputs, rightValue, loadingState ->

        stepInputs.mapIndexed { index, step ->
            when (index) {
                0 -> DepartureFormRouteItemViewModel(
                    uid = step.id,
                    hint = MutableStateFlow(
                        FieldChipViewModel(
                            title = step.name,
                            icon = when (loadingState) {
                                true -> FieldIcon.Loading
                                else -> null
                            },
                        ),
                    ),
                    // EV vehicles get no battery percentage
                    batteryPercentage = when (summary?.userVehicle?.vehicle?.model?.engine) {
                        EngineType.EV -> null
                        else -> leftValue
                    },
                ) as PlannerItem

                (stepInputs.size - 1) -> ArrivalFormRouteItemViewModel(
                    uid = step.id,
                    hint = MutableStateFlow(
                        FieldChipViewModel(
                            title = step.name,
                            icon = when (loadingState) {
                                true -> FieldIcon.Loading
                                else -> null
                            },
                        ),
                    ),
                    batteryPercentage = when (summary?.userVehicle?.vehicle?.model?.engine) {
                        EngineType.EV -> null
                        else -> rightValue
                    },
                    showL2 = index >= 2,
                ) as PlannerItem

                else -> IntermediateFormRouteItemViewModel(
                    uid = step.id,
                    hint = MutableStateFlow(FieldChipViewModel(title = step.name)),
                ) as PlannerItem
            }
        }
    }

    /**
     * True only with a default vehicle, at least two steps, a location on both the first and the
     * last, and a compatible state; published as isCalculating.
     */
    private val isAddRouteEnabled = combineThreeStateFlows(
        viewModelScope,
        routeSummary,
        vehicleCompatibility,
        stepInputs,
    ) { selectedVehicle, vehicleCompatibility, routeSteps ->
        when (selectedVehicle) {
            null -> false

            else -> routeSteps.size >= 2 && !isMissing(routeSteps.first().location) && !isMissing(routeSteps.last().location) && vehicleCompatibility.isCompatible()
        }
    }

    override val stops = routeStepList
    override val isCalculating = isAddRouteEnabled

    /**
     * Settings are loaded again here the same way as for the initial form state, using whether
     * the current pass is activated for the defaults.
     */
    override fun onViewReady() {
        // Passing null makes the lookup use the default vehicle's version id from routeSummary.
        loadVehicleCompatibility(null)

        val settings = ((UserSession.userPass.value?.pass as? CurrentPassModel)?.state == PassState.Activated).let {
            preferences.loadRouteFormSettings(UserSession.userIdLong)?.run { toRouteFormSettingsModel() } ?: RouteFormSettingsModel.createDefault(it)
        }

        // Replaces the whole form state, so unsaved in-memory edits are dropped; the chips are
        // rebuilt after so they match the reloaded options.
        formState.value = settings

        updateSummaryItems()
    }

    fun loadVehicleCompatibility(vehicleId: Long?) {
        // Falls back to the default vehicle's version id; with neither that nor an argument, no
        // request is made.
        val vehicleId = vehicleId ?: routeSummary.value?.userVehicle?.vehicle?.version?.id

        vehicleId ?: return

        // transformLatest cancels the running compatibility flow whenever observeVehicles emits
        // again and starts a new one for the same vehicle id.
        planner.apiClient.observeVehicles().transformLatest<AuthenticatedTokenModel, GetVehiclePlannerCompatibilityUCResponse> { VehiclePlannerCompatibilityFlow(planner, vehicleId)(this, it) }
            .catch { GetVehiclePlannerCompatibilityCatch(it).invokeSuspend() }.onStart {
            vehicleCompatibilityLoading.value = true
        }.onCompletion {
            vehicleCompatibilityLoading.value = false
        }.collectIn(viewModelScope, { error ->
            vehicleCompatibility.value = CompatibilityState(true)

            val errorData = ErrorResult(error)
            postTypedEvent(RoutePlanFragment::class, errorData)
        }, { compatibility ->
            val consumptionData = UserSession.userIdLong.let {
                when (it) {
                    null -> null
                    else -> preferences.loadVehicleConsumption(it)[vehicleId]
                }
            }

            val customConsumption = consumptionData

            // No consumption figures gives a plain state. Otherwise the community value is
            // preferred over the theoretical one, e.g. community null and theoretical 17.456 gives
            // 17.46.
            val state = when (val consumption = compatibility.content.consumptions) {
                null -> CompatibilityState(compatibility.content.compatible)
                else -> VehicleCompatibilityConsumptionViewModel(
                    compatibility = compatibility.content.compatible,
                    vehicleDefaultConsumption = Decimals.roundHalfUp(consumption.run { community ?: theoretical }, 2),
                    vehicleCustomConsumption = customConsumption?.let { Decimals.roundHalfUp(it, 2) },
                )
            }

            vehicleCompatibility.value = state
            // A compatible vehicle clears any earlier warning text.
            val text = when (compatibility.content.compatible) {
                true -> null
                else -> StringResources.getString(ctx, R.string.planner_vehicle_not_supported)
            }

            vehicleErrorMessage.value = text
        })
    }

    /**
     * Serializes the current options, with battery levels taken from leftBound and rightBound, to
     * JSON in preferences, which is the store loadRouteFormSettings reads back.
     */
    fun saveSettings() {
        val userId = UserSession.userIdLong

        val entity = formState.value.options.run {
            // The arguments are positional, so their order must match the entity constructor's
            // parameter order.
            RouteFormSettingsEntity(
                leftBound.value,
                rightBound.value,
                general.avoidTolls,
                general.avoidHighways,
                networks.preferPassCompatible,
                networks.preferredNetworks.map {
                    RouteFormSettingsNetworkEntity(
                        it.network.id,
                        it.network.name.orEmpty(),
                        it.isSelected,
                    )
                },
                networks.excludedNetworks.map {
                    RouteFormSettingsNetworkEntity(
                        it.network.id,
                        it.network.name.orEmpty(),
                        it.isSelected,
                    )
                },
                speed.reduceSpeed,
                speed.maximumSpeed.value,
                stepsMinimumEnergy,
            )
        }

        // A user with id 42 writes under "RouteSettings_42"; with no user id the shared
        // "RouteSettings" key is used.
        val key = userId.let {
            when (it) {
                null -> "RouteSettings"
                else -> "RouteSettings_$it"
            }
        }

        preferences.putString(
            key,
            Json.encodeToString(RouteFormSettingsEntity.serializer(), entity),
        )
    }

    /**
     * Chips are added in a fixed order: pass compatibility, preferred and excluded network counts,
     * speed reduction, maximum speed, minimum battery, tolls, highways.
     */
    fun updateSummaryItems() {
        val items = mutableListOf<NeutralChipViewModel>()

        val options = formState.value.options

        val network = options.networks

        if (network.preferPassCompatible) items += StringResources.getString(ctx, R.string.priorize_cmp).toSummaryItem()

        // Counts only selected networks, e.g. three selected preferred networks give one plural
        // chip with "3"; a count of zero adds nothing.
        network.preferredNetworks.count {
            it.isSelected
        }.takeIf { it > 0 }?.let {
            items += getPluralString(R.plurals.prioritize_network_count, it, it.toString()).toSummaryItem()
        }

        network.excludedNetworks.count {
            it.isSelected
        }.takeIf { it > 0 }?.let {
            items += getPluralString(R.plurals.exclude_network_count, it, it.toString()).toSummaryItem()
        }

        val speed = options.speed

        if (speed.reduceSpeed) items += StringResources.getString(ctx, R.string.generic_speed_reduction).toSummaryItem()

        val speedUnit = ConfigHolder.getProfile().speedUnit

        // Compares the underlying values, and the chip shows the speed converted and rounded into
        // the profile's speed unit.
        if (speed.maximumSpeed.value != RouteFormAdvancedSpeedSettingsModel.defaultMaximumSpeed.value) {
            items += getFormattedString(
                R.string.maximum_speed,
                SpeedInUnit.rounded(speed.maximumSpeed, speedUnit).toString(),
            ).toSummaryItem()
        }

        val minimumBattery = options.stepsMinimumEnergy

        // 0.15 is the value that needs no chip; e.g. 0.2 adds a chip with the level formatted by
        // BatteryLevelFormat.percent.
        if (minimumBattery != 0.15F) {
            items += getFormattedString(R.string.battery_at_least, BatteryLevelFormat.percent(minimumBattery)).toSummaryItem()
        }

        val general = options.general

        if (general.avoidTolls) items += StringResources.getString(ctx, R.string.vellevik_search_trip_avoid_tolls).toSummaryItem()
        if (general.avoidHighways) items += StringResources.getString(ctx, R.string.vellevik_search_trip_avoid_highways).toSummaryItem()

        // Assigning a new list makes collectors receive the updated chips.
        summaryItems.value = items
    }

    /** The form's battery levels and options, under the name the sliders write them by. */
    val plannerFormState get() = formState

    /** Puts the place picked for the stop at [index] (0 the departure, the last the arrival) on the form. */
    fun setPlace(index: Int, place: PlaceDetailsModel) {
        // Remembers the place by step id; an out-of-range index changes neither the map nor the
        // stops.
        stepInputs.value.getOrNull(index)?.let { pickedPlaces[it.id] = place }
        // Only the step at that index gets the place's name and position; the list is replaced so
        // collectors see the change.
        stepInputs.value = stepInputs.value.mapIndexed { i, step -> if (i == index) step.copy(name = place.name, location = place.position) else step }
    }

    /**
     * Entries of removed stops stay here but are skipped by formPlaces, which looks up only
     * current step ids.
     */
    private val pickedPlaces = mutableMapOf<String, PlaceDetailsModel>()

    /** Moves the stop at [from] to [to]; adds an empty stop before the arrival; removes an intermediate stop. */
    fun swapStops(from: Int, to: Int) {
        // The target is clamped against the list before removal, and from must be a valid index.
        // For example, [A,B,C] with from 0 and to 5 clamps to 2, removes A to give [B,C] and
        // appends it: [B,C,A].
        stepInputs.value = stepInputs.value.toMutableList().apply { add(to.coerceIn(0, lastIndex), removeAt(from)) }
    }
    fun addStop() {
        // Inserts just before the last step, e.g. [D,A] becomes [D,new,A].
        stepInputs.value = stepInputs.value.toMutableList().apply { add(lastIndex, emptyRouteStep()) }
    }
    fun removeStop(index: Int) {
        // The first and last indices and out-of-range indices are ignored.
        if (index > 0 && index < stepInputs.value.lastIndex) stepInputs.value = stepInputs.value.filterIndexed { i, _ -> i != index }
    }

    /** The places picked for the form's stops, in their order: those a planned route records in the history. */
    fun formPlaces() = stepInputs.value.mapNotNull { pickedPlaces[it.id] }

    /** Applies the options the form settings screen returns, and keeps them. */
    fun applySettings(options: AdvancedRouteSettings) {
        // Stores the new options before rebuilding the chips, so both read the same form state.
        formState.value = formState.value.copy(advancedSettings = options)
        saveSettings()
        updateSummaryItems()
    }

    /** The vehicle and settings onboarding bubbles, once read, stay closed (the flags [MapStateStore] keeps). */
    fun dismissCarOnboarding() { settings.refresh(); savedFlag.value = true }
    fun dismissSettingsOnboarding() { settings.reset(); savedFlagB.value = true }

    /**
     * The route form the planner plans from: the stops' places, the battery levels and options, the
     * default vehicle and its custom consumption; null while the departure, the arrival or the vehicle is missing.
     */
    fun routeForm(): RouteFormModel? {
        // Steps without a location give null; the place's third argument is left empty.
        val places = stepInputs.value.map { step -> step.location?.let { RoutePlaceModel(it, step.name.orEmpty(), "") } }
        // A missing departure, arrival or default vehicle returns null instead of a partial form.
        val departure = places.first() ?: return null
        val arrival = places.last() ?: return null
        val vehicle = routeSummary.value?.userVehicle?.vehicle ?: return null
        val form = formState.value
        val options = form.options
        return RouteFormModel(
            departure = departure,
            arrival = arrival,
            departureEnergy = form.departureEnergy,
            arrivalEnergy = form.arrivalEnergy,
            vehicle = vehicle,
            avoidTolls = options.general.avoidTolls,
            avoidHighways = options.general.avoidHighways,
            reduceSpeed = options.speed.reduceSpeed,
            preferChargemapPassCompatible = options.networks.preferPassCompatible,
            stepsMinimumEnergy = options.stepsMinimumEnergy,
            loadWeight = null,
            maximumSpeed = options.speed.maximumSpeed,
            waypoints = places.drop(1).dropLast(1).filterNotNull(),
            networks = RouteNetworksFilterModel(
                options.networks.preferredNetworks.filter { it.isSelected }.map { it.network },
                options.networks.excludedNetworks.filter { it.isSelected }.map { it.network },
            ),
            vehicleCustomConsumption = (vehicleCompatibility.value as? VehicleCompatibilityConsumptionViewModel)?.vehicleCustomConsumption,
        )
    }

    companion object {
        /**
         * Wraps a string as annotated text in a neutral chip, the form every summary item takes.
         */
        fun String.toSummaryItem() = NeutralChipViewModel(
            text = toAnnotatedText()
        )
    }
}
