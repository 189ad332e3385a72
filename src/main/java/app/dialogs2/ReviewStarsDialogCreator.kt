/*
 * Supplies a (Context) -> Any? creator that asks IntentFactory for an intent opening the review
 * stars dialog.
 */
package app.dialogs2

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.core.presentation.dialogs.review.ReviewStarsDialog

internal object ReviewStarsDialogCreator : (Context) -> Any? {
    override operator fun invoke(context: Context) =
        IntentFactory.createIntent(context, ReviewStarsDialog::class.java)
}
