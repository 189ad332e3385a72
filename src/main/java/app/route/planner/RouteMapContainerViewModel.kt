package app.route.planner

import app.charge.RouteType
import app.dialogs.DialogComposeView
import app.drawing.combineThreeStateFlows
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import app.drawing.toStateFlow
import app.map.RouteMapViewModel
import app.map.marker.PolylineStyle
import app.route3.ActiveAlternativeCheck
import app.route3.StationRoutes
import app.route3.ActionsFactory
import app.route3.ItemActionsModel
import app.route3.StationItemMapper
import app.route3.StationListState
import app.route3.toStationListState
import app.route3.mapModesToStopsEntries
import app.state.StateHolder
import app.usecases.DispatchedChargeStopsRouteStopsMapper
import app.usecases.DispatchedRouteStopsFilter
import utils.ScreenUtils
import app.charge.UserDefinedRouteChargeModel
import app.charge.UserDefinedRouteChargesModel
import app.dialogs.ErrorResult
import app.model.ArchiveOptions
import app.model.RegisterType
import app.model.UserDefinedChargeStep
import app.usecases.DispatchedFlowFactory
import app.usecases.collectIn
import app.util.helpers.postPrefixedEvent
import mapping.ConnectorTypeMapper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class RouteMapContainerViewModel(

    val routeMapVM: RouteMapViewModel,

    val mapRepository: DispatchedRouteStopsFilter,

    val routePlanner: DispatchedChargeStopsRouteStopsMapper,

) : DialogComposeView() {

    companion object {

        @JvmStatic
        fun resolveRouteType(): RouteType {

            // A null state yields the main route type, since the elvis falls back to MAIN.
            val value = StateHolder.state.value

            // Only the existence of an active alternative matters; the matched element itself is
            // discarded.
            val picked = value?.alternatives?.firstOrNull(ActiveAlternativeCheck)?.let { _ ->

                PolylineStyle.ALTERNATIVE

            } ?: PolylineStyle.MAIN

            val kind = if (picked == PolylineStyle.ALTERNATIVE) RouteType.Alternative else RouteType.Main

            return kind

        }

    }

    /**
     * Seeded with the current state value so subscribers see a value before the first mapped
     * emission.
     */
    val routeSteps: StateFlow<StationRoutes?> by lazy {

        StateHolder.state.map {

            it?.mapModesToStopsEntries()

        }.toStateFlow(coroutineScope, StateHolder.state.value?.mapModesToStopsEntries())

    }

    // 0 when the main route is active, otherwise 1 + index of the active alternative.
    val stepIndex: StateFlow<Int> = StateHolder.state.mapState(coroutineScope) { routes ->

        if (routes?.mainRoute?.isActive == true) {

            0

        } else {

            // If no alternative is active, indexOfFirst gives -1, which becomes 0, the same as the
            // main route. Example: the third alternative active gives 3.
            routes?.alternatives?.indexOfFirst { it.isActive }?.let { it + 1 } ?: 0

        }

    }

    val routeState: StateFlow<RoutePolyline?> by lazy {

        // Phones follow the map's selected model and clear the polyline on error; other screens
        // use the favorite selection and ignore errors.
        when (ScreenUtils.isPhone()) {

            true -> combineThreeStateFlows(

                coroutineScope,

                routeSteps,

                routeMapVM.selectedModel,

                routeMapVM.errorState,

            ) { steps, selected, error ->

                if (error == null) steps?.selected(selected) else null

            }

            false -> routeSteps.mapState(coroutineScope) {

                it?.selectedWithFavorite()

            }

        }

    }

    /**
     * Emits the selected model only while there is no error, otherwise null.
     */
    val chargeSteps by lazy {

        combineTwoStateFlows(

            coroutineScope,

            routeMapVM.errorState,

            routeMapVM.selectedModel

        ) { error, selected ->

            if (error == null) selected else null

        }

    }


    /** The charge steps the user set on the shown route. */
    private val userCharges get() = StateHolder.state.value?.selected?.itemSource?.steps.orEmpty().filter(IsRouteSegmentFilter).map { it as UserDefinedChargeStep }

    /** Plans the shown route's [form] again without the user's charge step at pool [poolId]. */
    fun deleteStep(form: ArchiveOptions, poolId: Long) = replan(form, userCharges.filter(SegmentIdFilter(poolId)).map(ToRouteSegmentMapper))

    /** Plans the shown route's [form] again with a charge step at pool [poolId] charging as [settings] say, in place of the one there was. */
    fun setStep(form: ArchiveOptions, poolId: Long, settings: RegisterType?) = replan(form, userCharges.filter(SegmentIdFilter(poolId)).map(ToRouteSegmentMapper) + UserDefinedRouteChargeModel(poolId, settings))

    // The shown route's kind is planned again with the charges; the new routes replace the plan, the same kind focused.
    private fun replan(form: ArchiveOptions, charges: List<UserDefinedRouteChargeModel>) {
        val type = StateHolder.state.value?.selected?.itemSource?.type
        DispatchedFlowFactory(routePlanner.service, routePlanner.dispatcher).createFlow(form, UserDefinedRouteChargesModel(resolveRouteType(), charges), false)
            .collectIn(coroutineScope, { postPrefixedEvent("MapFragment", ErrorResult(it)) }) {
                routeMapVM.selectedModel.value = null
                StateHolder.state.value = ConnectorTypeMapper.map(it.content, type)
            }
    }

    /** The planned routes as the phone sheets show them, a page a route (main first); null while nothing is planned. */
    val routes: StateFlow<List<StationListState>?> by lazy {

        routeSteps.mapState(coroutineScope) { steps -> steps?.routes?.map { it.toStationListState() } }

    }

    /** The actions of the selected stop (its position in the shown route's legs), or null while none is selected. */
    val plan: StateFlow<ItemActionsModel?> by lazy {

        chargeSteps.mapState(coroutineScope) { step ->

            val legs = StateHolder.state.value?.selected?.itemSource?.allLegs

            step?.let { ActionsFactory.buildActions(StationItemMapper.toStationItem(legs?.indexOf(it) ?: 0, it, true), true) }

        }

    }

}
