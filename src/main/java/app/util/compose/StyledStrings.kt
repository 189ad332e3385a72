/*
 * Builds display text from formatted string resources and styles matched words inside an
 * AnnotatedString.
 */
package app.util.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

@Composable
fun formattedStringResource(id: Int, vararg args: Any): String = stringResource(id, *args)

/** Styles every case-insensitive occurrence of each match. */
fun String.applyStyleToMatches(matches: List<String>, style: SpanStyle) = AnnotatedString.Builder(this).apply {
    // Empty matches are dropped because they would match at every index; escaping makes characters
    // such as '.' literal, and last + 1 turns the inclusive range into addStyle's exclusive end.
    matches.filter { it.isNotEmpty() }.forEach { match ->
        Regex(Regex.escape(match), RegexOption.IGNORE_CASE).findAll(this@applyStyleToMatches).forEach { addStyle(style, it.range.first, it.range.last + 1) }
    }
}.toAnnotatedString()
