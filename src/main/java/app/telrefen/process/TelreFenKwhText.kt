/*
 * Formats the charging model's power as a float with a " kWh" suffix, in gray x800. The cast runs
 * inside the lambda, so any other model fails with ClassCastException at composition. The view
 * model calls it only in its TelreFenChargingModel branch.
 */
package app.telrefen.process

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.charging.model.TelreFenChargingModel
import app.charging.model.TelreFenModel
import app.drawing.TextStyles.styledText
import app.format.formatPower
import app.theme.lazyColorScheme

internal fun TelreFenKwhText(
	charge: TelreFenModel
): @Composable () -> AnnotatedString = {
		val chargeState = charge as TelreFenChargingModel
		val power = chargeState.power
		styledText(power.toFloat().formatPower() + " kWh", style = SpanStyle(color = lazyColorScheme.current.gray.x800))
}
