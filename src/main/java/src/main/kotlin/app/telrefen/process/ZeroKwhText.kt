package app.telrefen.process

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.drawing.styledText
import app.theme.lazyColorScheme
import io.ktor.utils.io.jvm.javaio.j_2

/**
 * Power text for a failed charge; always zero followed by " kWh".
 */
internal object ZeroKwhText : Function0<AnnotatedString> {

	@Composable
	override fun invoke(): AnnotatedString {
		return styledText(j_2.r(0f) + " kWh", style = SpanStyle(color = lazyColorScheme.current.neutral.g))
	}
}
