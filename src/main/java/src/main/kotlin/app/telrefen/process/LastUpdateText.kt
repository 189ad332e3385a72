package app.telrefen.process

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.drawing.plainText
import app.drawing.styledText
import app.format.formatRelative
import app.theme.lazyColorScheme
import app.time.DateTime
import app.ui2.TextSizes
import com.norvirio.android.R
import o30.p_2
import androidx.compose.ui.text.font.FontWeight

/**
 * Label followed by the relative time since the last update.
 */
internal class LastUpdateText(
	private val context: Context,
	private val hours: DateTime
) : Function0<AnnotatedString> {

	@Composable
	override fun invoke(): AnnotatedString {
		val context = context
		// Label and time share colour and size but use different weights, joined by a plain space.
		return styledText(context.getString(R.string.vellevik_last_update),
			style = SpanStyle(
				color = lazyColorScheme.current.gray.f,
				fontSize = TextSizes.caption,
				fontWeight = FontWeight.Light
			)
		).plus(plainText(" ")).plus(
			styledText(p_2.w(hours.formatRelative(context, 1000L)),
				style = SpanStyle(
					color = lazyColorScheme.current.gray.f,
					fontSize = TextSizes.caption,
					fontWeight = FontWeight.Medium
				)
			)
		)
	}
}
