package app.session

import androidx.compose.ui.text.SpanStyle
import app.drawing.JsonUtils
import androidx.compose.ui.text.AnnotatedString as StyledText
import app.drawing.TextStyles
import androidx.compose.ui.graphics.Color
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object LogWriter {
    /**
     * Holds every logged entry in memory with no size limit.
     */
    val logFlow = MutableStateFlow(emptyList<StyledText>())
    val entries get() = logFlow

    /**
     * Each call prepends three styled lines: a separator, the current time and the message.
     */
    fun log(string: String) {
        JsonUtils.printLog(string, "AUTOWS")

        // Newest entries come first
        logFlow.update { oldList ->
            listOf(
                "---------------------------------------------",
                DateFormat.getTimeInstance(DateFormat.MEDIUM).format(Date(System.currentTimeMillis())),
                string,
            ).map { line ->
                TextStyles.styledText(line, SpanStyle(color = Color.DarkGray))
            } + oldList
        }
    }
}
