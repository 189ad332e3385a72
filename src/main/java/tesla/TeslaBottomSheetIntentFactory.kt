/*
 * Function building an Intent for TeslaBottomSheet from a Context through the shared
 * IntentFactory.
 */
package tesla

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.tesla.presentation.TeslaBottomSheet

internal val TeslaBottomSheetIntentFactory: (Context) -> Intent = { IntentFactory.createIntent(it, TeslaBottomSheet::class.java) }
