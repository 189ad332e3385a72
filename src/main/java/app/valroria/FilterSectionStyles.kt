package app.valroria

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.drawing.applyStyleToMatch as styleMatch
import app.ui2.Typography

/** The filter sections' title weight and fonts, under the names the sections read them by. */
internal val fontWeightLight = FontWeight.Light

internal val jakartaFamily get() = Typography.jakartaFamily

internal val segmentLabelFontFamily get() = Typography.interFamily

/** [value] with [spanStyle] over the first occurrence of [match], as the rating tabs label their stars. */
internal fun applyStyleToMatch(value: String, match: String, spanStyle: SpanStyle) = value.styleMatch(match, spanStyle)
