/*
 * Builds an explicit Intent targeting DurationPickerBottomSheet from the given Context, with no
 * extras.
 */
package app.presentation.sheets

import android.content.Context
import com.lorravo.core.presentation.bottomSheets.duration.DurationPickerBottomSheet

val DurationPickerSheetLauncher = { it: Context ->
    IntentFactory.createIntent(it, DurationPickerBottomSheet::class.java)
}
