package feature.vehicle.steps

import app.core2.ResourceAccess
import app.drawing.TextStyles
import app.model.VehicleBrandModel
import app.model.VehicleModelModel
import app.picker.VehicleModelLoader
import app.usecases.DataSourceConverterPair
import com.norvirio.android.R
import to.PickerViewModel

/** The second step of the vehicle picker: the models of the chosen brand, with a search field. */
class ModelPicker(private val source: DataSourceConverterPair) : PickerViewModel<VehicleModelModel>() {
    private lateinit var brand: VehicleBrandModel

    override val title: String get() = ResourceAccess.getString(this, R.string.user_profile_vehicles_model)
    override val isLoading = true
    override val suggestions get() = searchField

    override fun nameOf(data: VehicleModelModel) = data.name

    override fun toItemContent(data: VehicleModelModel, query: String) = @androidx.compose.runtime.Composable { TextStyles.toAnnotatedText(data.name) }

    fun loadModels(brand: VehicleBrandModel) {
        this.brand = brand
        collect(VehicleModelLoader(brand, source).loadItems()) { loadModels(brand) }
    }

    /** Needs loadModels to have run once. */
    fun reload() = loadModels(brand)
}
