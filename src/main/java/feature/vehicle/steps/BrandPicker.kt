/*
 * First vehicle-picker step: it loads the brands into the picker base class and shows each brand
 * by its name. Load and reload both build a new loader over the source.
 */
package feature.vehicle.steps

import app.core2.ResourceAccess
import app.drawing.TextStyles
import app.model.VehicleBrandModel
import app.picker.VehicleBrandLoader
import app.usecases.ServiceAndRepository
import com.norvirio.android.R
import to.PickerViewModel

/** The first step of the vehicle picker: the brands, with a search field. */
class BrandPicker(private val source: ServiceAndRepository) : PickerViewModel<VehicleBrandModel>() {
    override val title: String get() = ResourceAccess.getString(this, R.string.user_profile_vehicles_brand)
    override val isLoading = true
    override val suggestions get() = searchField

    override fun nameOf(data: VehicleBrandModel) = data.name

    override fun toItemContent(data: VehicleBrandModel, query: String) = @androidx.compose.runtime.Composable { TextStyles.toAnnotatedText(data.name) }

    /**
     * Hands load itself to collect as the second argument, beside the loaded items.
     */
    fun load() = collect(VehicleBrandLoader(source).loadItems(), ::load)

    fun reload() = load()
}
