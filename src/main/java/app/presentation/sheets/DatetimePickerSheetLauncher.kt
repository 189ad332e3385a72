/*
 * Builds an explicit Intent targeting DatetimePickerBottomSheet from the given Context, with no
 * extras.
 */
package app.presentation.sheets

import android.content.Context
import com.lorravo.core.presentation.bottomSheets.dateTime.DatetimePickerBottomSheet

val DatetimePickerSheetLauncher = { it: Context ->
    IntentFactory.createIntent(it, DatetimePickerBottomSheet::class.java)
}
