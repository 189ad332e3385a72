/*
 * Function value that builds an explicit Intent for CheckinActionsBottomSheet from a Context, but
 * does not start it.
 */
package navigation.sheets

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.details.presentation.checkinAction.CheckinActionsBottomSheet

val CheckinActionsSheetLauncher = { context: Context ->
    Intent(context, CheckinActionsBottomSheet::class.java)
}
