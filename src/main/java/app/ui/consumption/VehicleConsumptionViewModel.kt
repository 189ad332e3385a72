package app.ui.consumption

import androidx.compose.runtime.Composer
import n2.b_2

/**
 * Consumption is nullable, so the row can have no consumption content while both click callbacks
 * stay set.
 */
public data class VehicleConsumptionViewModel(
   public val consumption: Function2<Composer, Int, b_2>?,
   public val onConsumptionClick: () -> Unit,
   public val onConsumptionHelperClick: () -> Unit
)
