package app.telrefen.process

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.charging.model.TelreFenOngoingModel
import app.drawing.TextStyles.styledText
import app.format.DurationStyle
import app.format.formatDuration
import app.theme.lazyColorScheme
import app.time.DateTime

/** The time the charge has run, from its start to [dateNow]. */
internal fun UiValueCardFactory(
	dateNow: DateTime,
	charge: TelreFenOngoingModel,
	context: Context
): @Composable () -> AnnotatedString = {
		val duration = (dateNow.unixMillis - charge.startDate).coerceAtLeast(0.0)
		styledText(
			text = formatDuration(duration, context, DurationStyle.SHORT, false),
			style = SpanStyle(color = lazyColorScheme.current.gray.x600)
		)
}
