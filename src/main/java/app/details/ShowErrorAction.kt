/*
 * When invoked, opens a warning info dialog whose text is the string form of the error after
 * mapError converts it.
 */
package app.details

import com.lorravo.core.presentation.bottomSheets.detailsActions.DetailsActionsBottomSheet
import app.dialog2.DialogStates
import app.dialogs2.InfoRoute
import errors.mapError
import navigation.Navigation

class ShowErrorAction(
    private val sheet: DetailsActionsBottomSheet,
    private val error: Throwable,
) : Function0<Unit> {
    override fun invoke() {
        Navigation.from(sheet)
            .showDialog(InfoRoute, DialogStates.warningDialog(content = mapError(error).toString()), DefaultSheetListenerA(), false)
    }
}
