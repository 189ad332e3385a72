/*
 * Builds an explicit Intent for SignInRequiredBottomSheet from a Context, with no extras.
 */
package app.presentation.sheets

import android.content.Context
import com.lorravo.core.presentation.bottomSheets.signIn.SignInRequiredBottomSheet

val SignInRequiredSheetLauncher = { it: Context ->
    IntentFactory.createIntent(it, SignInRequiredBottomSheet::class.java)
}
