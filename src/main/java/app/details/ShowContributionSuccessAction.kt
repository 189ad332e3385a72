/*
 * When invoked, opens a success info dialog from the sheet's navigation, showing the contribution
 * success text. It passes a listener that overrides nothing.
 */
package app.details

import com.lorravo.core.presentation.bottomSheets.detailsActions.DetailsActionsBottomSheet
import com.norvirio.android.R
import app.dialog2.DialogStates
import app.dialogs2.InfoRoute
import navigation.Navigation

class ShowContributionSuccessAction(
    private val sheet: DetailsActionsBottomSheet,
) : Function0<Unit> {
    override fun invoke() {
        Navigation.from(sheet).showDialog(
            InfoRoute,
            DialogStates.successDialog(content = sheet.getString(R.string.vellevik_contribution_success_now)),
            DefaultSheetListenerB(),
            false
        )
    }
}
