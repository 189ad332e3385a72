/*
 * Drives a three-step vehicle picker inside a dialog: brand, then model, then version. Each tab
 * pairs a picker with a listener. A search writes the query and reloads that picker. A selection
 * stores the chosen item, advances step, and starts loading the next picker from that item. Brands
 * load once the view is ready, and choosing a version posts a typed event for VehicleActivity with
 * PaymentMeanSerializer.
 */
package app.vehicle.screen

import app.dialogs.DialogComposeView
import app.dialogs.DialogState
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.model.VehicleVersionModel
import app.util.helpers.postTypedEvent
import com.lorravo.feature.vehicle.presentation.VehicleActivity
import feature.vehicle.steps.BrandPicker
import feature.vehicle.steps.ModelPicker
import to.VersionPickerVM as VersionPickerViewModel
import app.theme.ColorSchemeFactory
import kotlinx.coroutines.flow.MutableStateFlow
import serializers.PaymentMeanSerializer
import androidx.compose.runtime.Composable

class VehicleSelectionViewModel(
    private val brandVM: BrandPicker,
    private val modelVM: ModelPicker,
    private val versionVM: VersionPickerViewModel,
) : DialogComposeView(), SelectionState, DialogState {

    var selectedBrand: VehicleBrandModel? = null
    var selectedModel: VehicleModelModel? = null
    var selectedVersion: VehicleVersionModel? = null
    /**
     * Starts at 0; a brand pick sets it to 1 and a model pick to 2, while a version pick leaves it
     * unchanged.
     */
    override val step = MutableStateFlow(0)

    override fun onViewReady() {
        brandVM.load()
    }

    /**
     * The getter builds a new list and new listener objects on every access.
     */
    override val tabs
        get() = listOf(
            Pair(brandVM, object : VehicleSearchListener {
                // The query is stored before reload, so the reload sees it.
                override fun updateSearch(query: String) {
                    brandVM.searchQuery.value = query
                    brandVM.reload()
                }

                override fun onItemSelected(position: Int) {
                    // Position indexes the filtered list, not the full one: position 2 takes
                    // filteredItems[2], and an out-of-range position throws.
                    selectedBrand = brandVM.filteredItems.value.get(position)
                    step.value = 1
                    selectedBrand?.let { modelVM.loadModels(it) }
                }
            }),
            Pair(modelVM, object : VehicleSearchListener {
                override fun updateSearch(query: String) {
                    modelVM.searchQuery.value = query
                    modelVM.reload()
                }

                override fun onItemSelected(position: Int) {
                    selectedModel = modelVM.filteredItems.value.get(position)
                    step.value = 2
                    selectedModel?.let { versionVM.load(it) }
                }
            }),
            Pair(versionVM, object : VehicleSearchListener {
                override fun updateSearch(query: String) {
                    versionVM.searchQuery.value = query
                    versionVM.reload()
                }

                override fun onItemSelected(position: Int) {
                    selectedVersion = versionVM.filteredItems.value.get(position)
                    postTypedEvent(VehicleActivity::class, PaymentMeanSerializer)
                }
            })
        )

    /**
     * Each access returns a fresh flow holding true.
     */
    override val visibleFlow
        get() = MutableStateFlow(true)

    override val isAnimationEnabled = false

    @Composable
    override fun getBackgroundColor(): androidx.compose.ui.graphics.Color {
        return ColorSchemeFactory.lazyColorScheme.current.form.surface.primary
    }
}
