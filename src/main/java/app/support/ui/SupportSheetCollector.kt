/*
 * On each emitted value, it stores the value and posts an action aimed at SupportBottomSheet. When
 * that action runs on the sheet, it tracks a contact-help event with the chosen category's tags.
 * It then posts a full dialog to the info route, with a success title, a check illustration, a
 * message and an OK button. A SupportDialogListener bound to the sheet is attached to the dialog.
 */
package app.support.ui

import app.dialogs.ActivityAction
import app.dialogs2.InfoRoute
import com.lorravo.core.presentation.bottomSheets.support.SupportBottomSheet
import com.norvirio.android.R
import kotlinx.coroutines.flow.FlowCollector
import navigation.Navigator

internal class SupportSheetCollector : FlowCollector<Unit> {
    /**
     * Null until the first emit; after that it holds the last emitted value.
     */
    var value: Unit?= null

    override suspend fun emit(value: Unit) {
        this.value = value
        postTypedEvent(
            SupportBottomSheet::class,
            ActivityAction<SupportBottomSheet> {
                // If there is no category or no tags, this gives an empty list, so tracking still
                // runs.
                val tags=args.value.category?.tags.orEmpty()
                ContactHelpAction(tags).track()
                Navigator.get(this).post(
                    InfoRoute.route,
                    fullDialog(
                        title = localizedString(R.string.help_contact_success_title),
                        illustration = drawableFull(R.drawable.design_ic_check_circle, successIconTint),
                        message = localizedString(R.string.help_contact_success_content),
                        positiveText = localizedString(R.string.generic_actions_ok)
                    ),
                    SupportDialogListener(this),
                    true
                )
            }
        )
    }
}
