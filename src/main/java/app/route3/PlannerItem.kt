package app.route3

import androidx.annotation.DrawableRes
import app.ui.components3.FieldChipViewModel
import app.ui.components3.PickerValue
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One stop row of the planner form: the field showing the picked place ([hint]) and what its right
 * side shows ([kind]); departure and arrival rows carry the battery level set for them.
 */
sealed class PlannerItem(val uid: String, val hint: MutableStateFlow<FieldChipViewModel>) {
    enum class PlannerItemKind(@DrawableRes val icon: Int) { Battery(R.drawable.design_ic_lightning_plus), Stop(R.drawable.design_ic_close) }

    val fieldViewModel: StateFlow<PickerValue> get() = hint
    val name: String? get() = hint.value.title
    open val battery: Float? get() = null
    open val kind: PlannerItemKind? get() = PlannerItemKind.Stop
}

class DepartureFormRouteItemViewModel(uid: String, hint: MutableStateFlow<FieldChipViewModel>, val batteryPercentage: Float?) : PlannerItem(uid, hint) {
    override val battery get() = batteryPercentage
    override val kind get() = PlannerItemKind.Battery
}

/** [showL2] is set once the route has a stop between departure and arrival. */
class ArrivalFormRouteItemViewModel(uid: String, hint: MutableStateFlow<FieldChipViewModel>, val batteryPercentage: Float?, val showL2: Boolean) : PlannerItem(uid, hint) {
    override val battery get() = batteryPercentage
    override val kind get() = PlannerItemKind.Battery
}

class IntermediateFormRouteItemViewModel(uid: String, hint: MutableStateFlow<FieldChipViewModel>) : PlannerItem(uid, hint)
