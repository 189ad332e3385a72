package app.telrefen.process

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.charging.model.TelreFenChargingModel
import app.charging.model.TelreFenModel
import app.drawing.styledText
import app.theme.lazyColorScheme
import io.ktor.utils.io.jvm.javaio.j_2

/**
 * Power text for a charging state; built only on the charging branch, as the cast throws for other
 * models.
 */
internal class TelreFenKwhText(
	private val charge: TelreFenModel
) : Function0<AnnotatedString> {

	@Composable
	override fun invoke(): AnnotatedString {
		val chargeState = charge as TelreFenChargingModel
		val power = chargeState.power
		// Appends the unit to the formatted power, e.g. power text then " kWh".
		return styledText(j_2.r(power) + " kWh", style = SpanStyle(color = lazyColorScheme.current.gray.i))
	}
}
