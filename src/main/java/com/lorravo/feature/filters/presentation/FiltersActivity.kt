/*
 * Reads the route's arguments from the intent, builds the filters view model from them, and
 * answers each sheet callback with a call on that view model, often a copy of its state with one
 * flag changed. Confirm, save and submit share one path: the view model saves, the listener
 * registered under the filters route receives the result, and the screen finishes. Network picking
 * opens the picker for a result, and the flag passed when it opens decides which list the picked
 * network joins. Several callbacks do nothing.
 */
package com.lorravo.feature.filters.presentation

import androidx.compose.runtime.Composable
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.dialogs2.NetworkPickerRoute
import app.filter.ui.FilterListener
import app.filter.ui.FilterSheet
import app.filter.ui.MapFiltersViewModel
import app.model.NetworkModel
import app.model2.DiscountStation
import app.model2.FilterType
import app.route.FiltersRoute
import app.ui.SelectableLineViewModel
import discount.DiscountValue
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The map filters screen: hosts the filters sheet ([FilterSheet]) over [MapFiltersViewModel], which
 * edits the filters saved for the route's filter type; validate saves them and hands them back.
 */
class FiltersActivity : BaseActivity(), FilterListener {

    private val presenter = DialogComposeView()

    /**
     * Lazy because the intent is only set once the activity is attached; an intent with no
     * arguments opens the Search filter type.
     */
    private val args by lazy { intent.getParcelableExtra<FiltersRoute.Args>(Navigator.ARGS) ?: FiltersRoute.Args(FilterType.Search) }

    private val viewModel: MapFiltersViewModel by viewModel {
        // Koin passes these by position, so their order must match the view model's constructor as
        // the module declares it.
        parametersOf(args.scrollToAndOpenSavings, args.filtersType, args.primaryFilter, args.secondaryFilter, args.extraFilter)
    }

    override fun presenter(): DialogComposeView = presenter

    override fun composeContent(): @Composable () -> Unit = { FilterSheet.FilterSheetContent(viewModel, this) }

    /** Saves the filters, hands them to the screen that opened this one, then closes. */
    override fun onConfirm() {
        // Saved first so the opener receives what was stored; if no listener of the expected type
        // is registered for the route, the filters are still saved and the screen still closes.
        val filters = viewModel.save()
        (Navigator.listenerFor(FiltersRoute.ROUTE) as? FiltersRoute.FiltersListener)?.onFilterChanged(filters)
        finish()
    }

    override fun onSave() = onConfirm()

    override fun onSubmitted() = onConfirm()

    override fun onBack() = finish()

    override fun onClose() = finish()

    /**
     * Dismissing the sheet leaves the screen open.
     */
    override fun onDismiss() = Unit

    override fun onOnboardingDone() = Unit

    override fun toggleItem(index: Int) = viewModel.toggleConnector(index)

    override fun onSliderChange(index: Int) = viewModel.setPowerStep(index)

    override fun onSliderValue(index: Int): Int = viewModel.powerOfStep(index)

    override fun setSelectedIndex(index: Int) = viewModel.setRatingTab(index)

    override fun setItemChecked(index: Int, selected: Boolean) = viewModel.setOther(index, selected)

    override fun setSaveEnabled(enabled: Boolean) = viewModel.update { it.copy(isFilterPassEnabled = enabled) }

    override fun setFilterActive(active: Boolean) = viewModel.update { it.copy(isFilterTelreFenEnabled = active) }

    override fun setExpanded(expanded: Boolean) = viewModel.update { it.copy(isFilterHSEnabled = expanded) }

    override fun resetFilters() = viewModel.reset()

    /**
     * An empty connector list falls back to the caller's count: with no connectors and a default
     * of 4, the sheet gets 4.
     */
    override fun getItemCount(default: Int): Int = viewModel.connectors.value.size.takeIf { it > 0 } ?: default

    override fun onNetworkSwitchChecked(checked: Boolean) = viewModel.update { it.copy(isFilterNetworkIncludedEnabled = checked) }

    override fun onExcludedNetworkSwitchChecked(checked: Boolean) = viewModel.update { it.copy(isFilterNetworkExcludedEnabled = checked) }

    override fun onNetworkSelected(position: Int) = viewModel.selectNetwork(true, position)

    override fun onNetworkSearch(search: String) = viewModel.removeNetwork(search)

    /**
     * Unlike the two callbacks below, this one adds the picked network to the included list.
     */
    override fun onRefresh() = pickNetwork(included = true)

    override fun networkSelected(index: Int, selected: Boolean) = viewModel.selectNetwork(false, index, selected)

    override fun requestNetworkList() = pickNetwork(included = false)

    override fun refresh() = pickNetwork(included = false)

    /** Opens the networks list (the network picker); the network picked is added to the included or excluded networks, selected. */
    private fun pickNetwork(included: Boolean) = Navigator.from(this).navigateForResult(NetworkPickerRoute.route, object : NetworkPickerRoute.NetworkPickerListener {
        // The flag is captured when the picker opens, so each request keeps its own target list.
        override fun onNetworkSelected(network: NetworkModel) = viewModel.addNetwork(included, network)
    })

    override fun onFreeSwitchToggle(isChecked: Boolean) = viewModel.update { it.copy(isFilterFreeEnabled = isChecked) }

    override fun onAmenitiesToggle(isChecked: Boolean) = viewModel.update { it.copy(isOnlyKilowattHourEnabled = isChecked) }

    override fun onMaxKilowattHourPriceSwitchToggle(isChecked: Boolean) = viewModel.update { it.copy(isMaxKilowattHourPriceEnabled = isChecked) }

    // No file holds a price picker, nor discounted stations (their list stays empty), nor the amenities section (README).
    override fun onMaxKilowattHourPriceClick(selected: Boolean) = Unit

    override fun invoke(station: Pair<SelectableLineViewModel, DiscountStation>) = Unit

    override fun onFilterSelected(item: DiscountValue) = Unit

    override fun onLocationToggle(isChecked: Boolean) = Unit

    override fun onNotificationsToggle(isChecked: Boolean) = Unit

    override fun onEmailToggle(isChecked: Boolean) = Unit

    override fun onNetworkPromotionsSwitchToggle(toggle: Boolean) = Unit

    override fun onItemClick(index: Int) = Unit

    override fun openItem(index: Int) = Unit

    override fun clearSelection() = Unit
}
