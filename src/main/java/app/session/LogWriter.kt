/*
 * Keeps an in-memory log of styled text as a state flow and also prints each message through
 * JsonUtils under the AUTOWS tag; entries and logFlow are the same flow.
 */
package app.session

import androidx.compose.ui.text.SpanStyle
import app.drawing.JsonUtils
import app.drawing.StyledText
import app.drawing.TextStyles
import graphics.Color2
import app.result.TimeFormats
import app.time.formatMillis
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object LogWriter {
    val logFlow = MutableStateFlow(emptyList<StyledText>())

    /** The same log under the name the TelreFen screen writes it with. */
    val entries get() = logFlow

    /**
     * Each call puts three lines ahead of the old list: a separator, the timestamp in the current
     * time format, then the message. Because update retries when writes overlap, concurrent calls
     * lose no entries.
     */
    fun log(string: String) {
        JsonUtils.printLog(string, "AUTOWS")

        // Newest entries come first
        logFlow.update { oldList ->
            listOf(
                "---------------------------------------------",
                formatMillis(System.currentTimeMillis(), TimeFormats.current()),
                string,
            ).map { line ->
                TextStyles.styledText(line, SpanStyle(color = Color2.logText))
            } + oldList
        }
    }
}
