package app.drawing

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.sp

/** A text with its span styles, as the log and the detail lines keep it. */
typealias StyledText = AnnotatedString

const val EMPTY = ""

val DEFAULT = EMPTY.toAnnotatedText()
val emptyText get() = DEFAULT

fun plainText(text: String) = text.toAnnotatedText()

/** [content] in [style], for callers that pass the text as an argument. */
fun styledText(content: String, style: SpanStyle = SpanStyle()) = content.styledText(style)

fun String.highlightText(
    s: String,
    spanStyleForPartOfTheText: SpanStyle,
    spanStyleForTheRestOfTheText: SpanStyle
) = AnnotatedString.Builder().apply {
    append(this@highlightText)
    // Matching ignores case; with no match, the whole text gets the rest style.
    this@highlightText.indexOfInsensitive(s)?.let { groupIndex ->
        addStyle(
            spanStyleForTheRestOfTheText,
            0,
            groupIndex
        )
        addStyle(
            spanStyleForPartOfTheText,
            groupIndex,
            groupIndex + s.length
        )
        // Ends at length, the full appended text, so the tail after the match is covered.
        addStyle(
            spanStyleForTheRestOfTheText,
            groupIndex + s.length,
            length
        )
    } ?: addStyle(
        spanStyleForTheRestOfTheText,
        0,
        length
    )
}.toAnnotatedString()

fun String.styledText(
    style: SpanStyle = SpanStyle(),
    paragraphStyle: ParagraphStyle? = null
) = AnnotatedString.Builder().apply {
    // The ranges are left open, so the styles run to the end of the appended text
    pushStyle(style)
    paragraphStyle?.let { pushStyle(it) }
    // Text is appended after the ranges open, so they start at the old length and cover this text.
    append(this@styledText)
}.toAnnotatedString()


fun styleSubstring(
    text: AnnotatedString,
    s: String,
    spanStyle: SpanStyle
) = AnnotatedString.Builder().apply {
    append(text)
    // Case-insensitive search; only the first match is styled, and nothing changes when s is
    // absent.
    text.indexOf(s, 0, true).takeIf { it != -1 }
        ?.let { addStyle(spanStyle, it, it + s.length) }
}.toAnnotatedString()

fun String.applyStyleToMatch(
    s: CharSequence,
    style: SpanStyle
) = AnnotatedString.Builder().apply {
    append(this@applyStyleToMatch)
    s.toString().let {
        // Only the first case-insensitive match is styled.
        this@applyStyleToMatch.indexOfInsensitive(it)?.let { index ->
            addStyle(style, index, index + s.length)
        }
    }
}.toAnnotatedString()

/**
 * Indents the paragraph by 12 units.
 */
fun String.smallCaption() = styledText(
    paragraphStyle = ParagraphStyle(
        textIndent = TextIndent(12.sp, 12.sp)
    )
)


fun String.toAnnotatedText(): AnnotatedString =
    AnnotatedString(this)

fun String.createBuilder() =
    AnnotatedString.Builder(this)

private fun String.indexOfInsensitive(s: String) = indexOf(s, ignoreCase = true).takeIf { it >= 0 }

/**
 * The helpers above in the shape Java and older callers use: the text comes first.
 */
object TextStyles {
    const val EMPTY = app.drawing.EMPTY
    val DEFAULT get() = app.drawing.DEFAULT

    fun styledText(text: String, style: SpanStyle = SpanStyle(), paragraphStyle: ParagraphStyle? = null) =
        text.styledText(style, paragraphStyle)

    /** A label's text, unstyled. */
    fun styledLabel(text: String) = styledText(text)

    fun highlightText(text: String, s: String, highlight: SpanStyle, rest: SpanStyle) = text.highlightText(s, highlight, rest)

    fun applyStyleToMatch(text: String, match: CharSequence, style: SpanStyle) = text.applyStyleToMatch(match, style)
    fun highlighted(text: String, match: CharSequence, style: SpanStyle) = text.applyStyleToMatch(match, style)
    fun styledText(text: String, match: String, style: SpanStyle) = text.applyStyleToMatch(match, style)
    fun styledString(text: String, style: SpanStyle) = text.styledText(style)
    @JvmName("styledMatch")
    fun String.styledText(match: String, style: SpanStyle) = applyStyleToMatch(match, style)
    fun highlightText(text: AnnotatedString, s: String, highlight: SpanStyle) = AnnotatedString.Builder(text).apply {
        text.text.indexOf(s).takeIf { it >= 0 }?.let { addStyle(highlight, it, it + s.length) }
    }.toAnnotatedString()

    fun toAnnotatedText(text: String) = text.toAnnotatedText()
    fun toAnnotatedString(text: String) = text.toAnnotatedText()

    /** The text as the content of a list row, built when drawn. */
    fun String.createBuilder(): @androidx.compose.runtime.Composable () -> androidx.compose.ui.text.AnnotatedString = { app.route3.AddressContent(this)() }

    val style11 get() = app.ui2.TextSizes.textSize11
    val style15 get() = app.ui2.TextSizes.textSize15

    fun smallCaption(text: String) = text.smallCaption()
}

/** The text with each bullet line ("•") as its own paragraph, wrapped lines indented under the bullet's text. */
fun buildBulletedText(text: String): AnnotatedString = AnnotatedString.Builder().apply {
    text.lines().filter { it.isNotBlank() }.forEach { line ->
        val style = if (line.trimStart().startsWith("\u2022")) ParagraphStyle(textIndent = TextIndent(restLine = 12.sp)) else ParagraphStyle()
        pushStyle(style); append(line.trim()); pop()
    }
}.toAnnotatedString()

/** The text as it is, without styles. */
fun buildPlainText(text: String): AnnotatedString = AnnotatedString(text)
