/*
 * Builds a two-line label. The first line is the plain rate title. The second starts after a
 * newline and holds the subtitle in the secondary label color, at the small text size. A negative
 * BaselineShift of -0.1 moves it slightly downward. Both strings come from the resource access
 * helper through source.ctx.
 */
package app.filter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.BaselineShift
import app.drawing.TextStyles
import app.ui2.TextSizes
import app.theme.ColorSchemeFactory
import app.core2.ResourceAccess
import com.norvirio.android.R

class KwhRateTextLambda(private val source: FilterView) {
    /**
     * Must run inside composition, because it reads the color scheme's current value when it
     * builds the subtitle style.
     */
    @Composable
    fun invoke(): AnnotatedString =
        TextStyles.plain(ResourceAccess.getString(source.ctx, R.string.filter_saving_only_kwh_rate))
            .plus(
                TextStyles.styled(
                    "\n${ResourceAccess.getString(source.ctx, R.string.filter_saving_only_kwh_rate_subtitle)}",
                    SpanStyle(
                        color = ColorSchemeFactory.lazyColorScheme.current.label.secondary.color,
                        fontSize = TextSizes.small,
                        baselineShift = BaselineShift(-0.1f)
                    )
                )
            )
}
