/*
 * Starts a photo upload when the info dialog's secondary button is clicked, using the sheet's view
 * model and the id of its state's pool. The nested handler receives the upload result. On success
 * or failure it dismisses the dialog with an action that opens a follow-up success or warning
 * dialog from the same sheet.
 */
package app.details

import com.lorravo.core.presentation.bottomSheets.detailsActions.DetailsActionsBottomSheet
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import java.io.File
import app.drawing.logThrowable
import app.result.ApiResult

class PhotoUploadListener(
    private val sheet: DetailsActionsBottomSheet,
    private val files: List<File>,
) : InfoRoute.InfoListener {

    override fun onSecondaryClick(dialog: BaseComposeDialog) {
        val viewModel = sheet.viewModel
        val code = sheet.state.pool.id
        val onSuccess = UploadResultHandler(dialog, sheet)

        viewModel.uploadPhotos(code, files, onSuccess)
    }

    private class UploadResultHandler(
        private val dialog: BaseComposeDialog,
        private val sheet: DetailsActionsBottomSheet,
    ) : Function1<ApiResult<Throwable, Unit>, Unit> {
        override fun invoke(result: ApiResult<Throwable, Unit>) {
            if (result is ApiResult.Success) {
                dialog.dismissWithAction(ShowContributionSuccessAction(sheet))
            }
            // A failure is logged before the dialog closes. A result that is neither Success nor
            // Failure leaves the dialog open.
            if (result is ApiResult.Failure) {
                val error = result.error
                error.logThrowable()
                dialog.dismissWithAction(ShowErrorAction(sheet, error))
            }
        }
    }
}
