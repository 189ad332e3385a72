/*
 * Builds the last-update caption: the localized label in normal weight, a space, then the relative
 * time in semibold, both gray x500 at caption size. The relative time has its first character
 * lowercased so it reads on from the label, so a result starting with "A" is shown with "a". Both
 * parts are resolved when the lambda runs at composition, not when it is created.
 */
package app.telrefen.process

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString as plainText
import app.drawing.TextStyles.styledText
import app.format.formatRelative
import app.theme.lazyColorScheme
import app.time.DateTime
import app.ui2.TextSizes
import com.norvirio.android.R
import androidx.compose.ui.text.font.FontWeight

internal fun LastUpdateText(
	context: Context,
	hours: DateTime
): @Composable () -> AnnotatedString = {
		styledText(context.getString(R.string.vellevik_last_update),
			style = SpanStyle(
				color = lazyColorScheme.current.gray.x500,
				fontSize = TextSizes.caption,
				fontWeight = FontWeight.Normal
			)
		).plus(plainText(" ")).plus(
			styledText(formatRelative(hours.value, context, 1000L).replaceFirstChar { it.lowercase() },
				style = SpanStyle(
					color = lazyColorScheme.current.gray.x500,
					fontSize = TextSizes.caption,
					fontWeight = FontWeight.SemiBold
				)
			)
		)
}
