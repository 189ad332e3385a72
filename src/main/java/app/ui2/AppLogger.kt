/*
 * Wraps android.util.Log behind one shared threshold and also hands out two Medium Inter text
 * styles.
 */
package app.ui2

import android.util.Log
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle

object AppLogger {
    /**
     * Threshold compared against Log priorities: at the default WARN (5), warn and error go
     * through while verbose (2) and debug (3) are dropped.
     */
    var level: Int = Log.WARN

    fun verbose(tag: String, message: String) {
        if (isLoggable(Log.VERBOSE)) Log.v(tag, message)
    }

    fun debug(tag: String, message: String) {
        if (isLoggable(Log.DEBUG)) Log.d(tag, message)
    }

    fun warn(tag: String, message: String) {
        if (isLoggable(Log.WARN)) Log.w(tag, message)
    }

    fun error(tag: String, message: String) {
        if (isLoggable(Log.ERROR)) Log.e(tag, message)
    }

    fun errorWithThrowable(tag: String, message: String, throwable: Throwable) {
        if (isLoggable(Log.ERROR)) Log.e(tag, message, throwable)
    }

    /**
     * True when the threshold is at or below the priority asked for, so with level set to ERROR
     * (6) a warn call at 5 is dropped.
     */
    fun isLoggable(level: Int): Boolean {
        return this.level <= level
    }

    fun captionStyle() = TextStyle(
        fontSize = TextSizes.textSize15,
        fontWeight = FontWeight.Medium,
        fontFamily = Typography.interFamily
    )

    fun subtitleStyle() = TextStyle(
        fontSize = TextSizes.textSize13,
        fontWeight = FontWeight.Medium,
        fontFamily = Typography.interFamily
    )
}
