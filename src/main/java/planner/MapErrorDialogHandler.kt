/*
 * Logs each throwable it receives, then posts to InfoDialog an ActivityAction wrapping
 * ShowMapErrorInDialog for the same throwable.
 */
package planner

import app.dialogs.ActivityAction
import app.drawing.logThrowable
import app.util.helpers.postTypedEvent
import com.lorravo.core.presentation.dialogs.info.InfoDialog

internal val MapErrorDialogHandler: (Throwable) -> Unit = {
    logThrowable(it)
    postTypedEvent(InfoDialog::class, ActivityAction(ShowMapErrorInDialog(it)))
}
