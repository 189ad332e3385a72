/*
 * Returns composable text for a fixed zero duration in the short format, in the neutral text
 * color. It is shown next to zero kWh on a failed charge's cards.
 */
package app.telrefen.process

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.drawing.TextStyles.styledText
import app.format.DurationStyle
import app.format.formatDuration
import app.theme.lazyColorScheme

internal fun DurationText(context: Context): @Composable () -> AnnotatedString = {
		val duration = 0.0
		styledText(
			text = formatDuration(duration, context, DurationStyle.SHORT, false),
			style = SpanStyle(color = lazyColorScheme.current.neutral.text)
		)
}
