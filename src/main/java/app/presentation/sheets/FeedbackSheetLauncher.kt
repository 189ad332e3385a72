/*
 * Builds an explicit Intent for FeedbackBottomSheet from a Context, with no extras.
 */
package app.presentation.sheets

import android.content.Context
import com.lorravo.core.presentation.bottomSheets.feedback.FeedbackBottomSheet

val FeedbackSheetLauncher = { it: Context ->
    IntentFactory.createIntent(it, FeedbackBottomSheet::class.java)
}
