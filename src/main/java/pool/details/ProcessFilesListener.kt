/*
 * Drives a file upload from inside the loading dialog that processFiles opens. When the dialog
 * starts, it takes the loaded pool id and passes the files to sessionState, which yields a flow.
 * That flow is collected in the reviews view model's coroutine scope. An emission dismisses the
 * loading dialog and shows a success dialog. An error is logged, and the loading dialog is
 * replaced by a warning whose text comes from mapError.
 */
package pool.details

import app.dialog2.DialogStates
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import app.dialogs2.InfoRoute.InfoListener
import app.drawing.logThrowable
import errors.mapError
import navigation.Navigation
import com.norvirio.android.R
import energy.AlphaChangeIgnorer
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ProcessFilesListener(
    private val detailsListener: PoolDetailsVMListener,
    private val files: List<File>
) : InfoListener {

    override fun onStart(dialog: BaseComposeDialog) {
        val communicator = detailsListener.getReviewsViewModel()
        val poolId =
            communicator.poolDetailsState.value?.id ?: return
        communicator.sessionState.invoke(
            poolId,
            files,
            AlphaChangeIgnorer
        ).onEach {
            // The success dialog is shown from the dismiss action, so it opens only after the
            // loading dialog has closed.
            dialog.dismissWithAction {
                Navigation.get(dialog).show(
                    InfoRoute,
                    DialogStates.successDialog(
                        title = dialog.getString(R.string.vellevik_contribution_success_now)
                    ),
                    PoolDialogCallbacks(),
                    false
                )
            }
        }.catch { t ->
            t.logThrowable()
            // The catch sees only errors from the upload flow above it and turns them into the
            // warning dialog after dismissal.
            dialog.dismissWithAction {
                Navigation.get(dialog).show(
                    InfoRoute,
                    DialogStates.warningDialog(mapError(t).toString()),
                    PoolDialogListener(),
                    false
                )
            }
        }.launchIn(detailsListener.getReviewsViewModel().coroutineScope)
    }
}
