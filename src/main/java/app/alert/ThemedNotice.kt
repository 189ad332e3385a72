/*
 * Holds a notice's styled text, button label and composable color providers. The colors are only
 * resolved when those lambdas are invoked inside composition.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

open class ThemedNotice(text: AnnotatedString, label: String, backgroundColor: @Composable () -> Color, contentColor: @Composable () -> Color) : ContentProvider {
    val text: AnnotatedString = text
    val label: String = label
    /**
     * Final, so subclasses cannot change the background that NoticeContent paints.
     */
    final override val backgroundColor: @Composable () -> Color = backgroundColor
    val contentColor: @Composable () -> Color = contentColor
}
