/*
 * Builds an explicit Intent for DurationBottomSheet from a Context, without extras.
 */
package app.presentation.sheets

import android.content.Context
import com.lorravo.core.presentation.sheets.duration.DurationBottomSheet

val DurationSheetLauncher = { it: Context ->
    IntentFactory.createIntent(it, DurationBottomSheet::class.java)
}
