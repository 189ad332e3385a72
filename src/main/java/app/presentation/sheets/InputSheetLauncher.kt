/*
 * Builds an explicit Intent for InputBottomSheet from a Context, without extras.
 */
package app.presentation.sheets

import android.content.Context
import com.lorravo.core.presentation.bottomSheets.input.InputBottomSheet

val InputSheetLauncher = { it: Context ->
    IntentFactory.createIntent(it, InputBottomSheet::class.java)
}
