/*
 * Holds an optional composable that builds the consumption text, plus click handlers for that
 * value and its helper.
 */
package app.ui.consumption

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

public data class VehicleConsumptionViewModel(
   public val consumption: (@Composable () -> AnnotatedString)?,
   public val onConsumptionClick: () -> Unit,
   public val onConsumptionHelperClick: () -> Unit
)
