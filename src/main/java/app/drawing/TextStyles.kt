package app.drawing

import com.google.android.gms.internal.measurement.f6_2
import n2.b_2
import n2.n_2
import n2.u_2
import y2.o_2

const val EMPTY = ""

/**
 * Shared empty annotated text for use as a default value.
 */
val DEFAULT = EMPTY.toAnnotatedText()

/**
 * Allows us to change the style of any part of the receiver text without changing the entire
 * text.
 *
 * [s] is the [String] to have a different style than the rest of the text.
 * [spanStyleForPartOfTheText] is the style for [s].
 * [spanStyleForTheRestOfTheText] is the style to apply on the rest of the text that isn't [s].
 */
fun String.highlightText(
    s: String,
    spanStyleForPartOfTheText: u_2,
    spanStyleForTheRestOfTheText: u_2
) = b_2.a_2().apply {
    a.append(this@highlightText)
    // Matching ignores case; with no match, the whole text gets the rest style.
    this@highlightText.indexOfInsensitive(s)?.let { groupIndex ->
        b(
            spanStyleForTheRestOfTheText,
            0,
            groupIndex
        )
        b(
            spanStyleForPartOfTheText,
            groupIndex,
            groupIndex + s.length
        )
        // Ends at a.length, the full appended text, so the tail after the match is covered.
        b(
            spanStyleForTheRestOfTheText,
            groupIndex + s.length,
            a.length
        )
    } ?: b(
        spanStyleForTheRestOfTheText,
        0,
        a.length
    )
}.d()

fun String.styledText(
    style: u_2 = u_2(),
    paragraphStyle: n_2? = null
) = b_2.a_2().apply {
    // The ranges are left open, so the styles run to the end of the appended text
    val spanRange = b_2.a_2.a_3(style, a.length)
    // The span is registered both in the open-range stack and in the span list.
    e.add(spanRange)
    b.add(spanRange)
    paragraphStyle?.let {
        val paragraphRange = b_2.a_2.a_3(it, a.length)
        e.add(paragraphRange)
        c.add(paragraphRange)
    }
    // Text is appended after the ranges open, so they start at the old length and cover this text.
    a.append(this@styledText)
}.d()


fun styleSubstring(
    text: b_2,
    s: String,
    spanStyle: u_2
) = b_2.a_2().apply {
    c(text)
    // Case-insensitive search; only the first match is styled, and nothing changes when s is
    // absent.
    text.indexOf(s, 0, true).takeIf { it != -1 }
        ?.let { b(spanStyle, it, it + s.length) }
}.d()

fun String.applyStyleToMatch(
    s: CharSequence,
    style: u_2
) = b_2.a_2().apply {
    a.append(this@applyStyleToMatch)
    s.toString().let {
        // Only the first case-insensitive match is styled.
        this@applyStyleToMatch.indexOfInsensitive(it)?.let { index ->
            b(style, index, index + s.length)
        }
    }
}.d()

/**
 * Indents the paragraph by 12 units.
 */
fun String.smallCaption() = styledText(
    paragraphStyle = n_2(
        textIndent = o_2(f6_2.r(12), 1)
    )
)


fun String.toAnnotatedText(): b_2 =
    b_2(this)

fun String.createBuilder() =
    TextBuilder(this)
