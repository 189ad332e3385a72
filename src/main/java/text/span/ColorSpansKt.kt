/*
 * Builds SpannableStringBuilders and applies car-app foreground color spans over a range of their
 * text.
 */
package text.span

import android.text.SpannableStringBuilder
import androidx.car.app.model.CarColor
import androidx.car.app.model.ForegroundCarColorSpan
import app.drawing.JsonUtils

fun SpannableStringBuilder.applySpans(
    start: Int,
    end: Int,
    styles: Map<SpanType, Any?>
) {
    styles.forEach {
        when(it.key) {
            SpanType.COLOR -> {
                // COLOR is the only key handled. Its value must be a CarColor: any other value,
                // null included, makes the cast throw.
                val colorValue = it.value as CarColor
                setSpan(ForegroundCarColorSpan.create(colorValue), start, end, 0)
            }
        }
    }
}

fun CharSequence.toSpannable(styles: Map<SpanType, Any?>): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(this)
    spannable.applySpans(0, length, styles)
    return spannable
}

fun String.applySpansAtIndex(toFind: String, styles: Map<SpanType, Any?>): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(this)
    // When indexOfOrNull returns an index, the spans cover toFind.length characters from it. A
    // null result leaves the text unstyled.
    JsonUtils.indexOfOrNull(this, toFind)
        ?.also { index ->
            spannable.applySpans(index, index + toFind.length, styles)
        }

    return spannable
}
