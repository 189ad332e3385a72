package app.presentation.sheets

import android.content.Context
import com.lorravo.core.presentation.sheets.percent.PercentBottomSheet

/**
 * Returns a fresh intent for the percent sheet on each call.
 */
val PercentSheetLauncher = { it: Context ->
    IntentFactory.createIntent(it, PercentBottomSheet::class.java)
}
