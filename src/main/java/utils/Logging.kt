package utils

import android.util.Log

fun logDebug(message: String, tag: String) {
    Log.d(tag, message)
}

/** A line of the session log, styled as [app.session.LogWriter] writes its lines. */
fun toLogEntry(line: String) = app.drawing.TextStyles.styledText(line, androidx.compose.ui.text.SpanStyle(color = graphics.Color2.logText))

/** What [factory] builds from this value, or null when it fails. */
fun <T, R> T.wrapAsSink(factory: () -> R): R? = runCatching { factory() }.getOrNull()
