/*
 * Function value that turns a Context into an explicit Intent targeting DetailsActionsBottomSheet,
 * without starting it.
 */
package navigation.sheets

import android.content.Context
import android.content.Intent
import com.lorravo.core.presentation.bottomSheets.detailsActions.DetailsActionsBottomSheet

val DetailsActionsSheetLauncher = { context: Context ->
    Intent(context, DetailsActionsBottomSheet::class.java)
}
