/*
 * Builds an explicit Intent for SupportBottomSheet from a Context, with no extras.
 */
package app.presentation.sheets

import android.content.Context
import com.lorravo.core.presentation.bottomSheets.support.SupportBottomSheet

val SupportSheetLauncher = { it: Context ->
    IntentFactory.createIntent(it, SupportBottomSheet::class.java)
}
