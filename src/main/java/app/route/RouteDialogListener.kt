/*
 * A prompt dialog's listener supplies its title and subtitle texts and handles its two buttons.
 */
package app.route

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.routing.RouteListener

/** Texts and button callbacks of a prompt dialog. */
interface RouteDialogListener : RouteListener {
    /**
     * Both texts are read during composition and may be null.
     */
    @Composable fun title(): AnnotatedString?
    @Composable fun subtitle(): AnnotatedString?
    fun onPrimaryAction()
    fun onSecondaryAction(activity: Activity): Boolean
}
