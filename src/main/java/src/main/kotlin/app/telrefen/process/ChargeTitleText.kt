package app.telrefen.process

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.lazyColorScheme

/**
 * Icon colour for the clock row of a failed charge.
 */
internal object ChargeTitleText : Function0<Color> {

	@Composable
	override fun invoke(): Color {
		return lazyColorScheme.current.gray.d
	}
}
