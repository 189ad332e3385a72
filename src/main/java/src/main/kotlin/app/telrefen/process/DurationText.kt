package app.telrefen.process

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.drawing.styledText
import app.format.DurationStyle
import app.format.formatDuration
import app.theme.lazyColorScheme
import app.time.Duration.Companion.seconds

/**
 * Duration text for a failed charge; always zero seconds, in the short style.
 */
internal class DurationText(private val context: Context) : Function0<AnnotatedString> {

	@Composable
	override fun invoke(): AnnotatedString {
		// Fixed at zero because a failed charge has no elapsed time to show.
		val duration = 0.seconds
		return styledText(
			text = duration.formatDuration(context, format = DurationStyle.SHORT, false),
			style = SpanStyle(color = lazyColorScheme.current.neutral.g)
		)
	}
}
