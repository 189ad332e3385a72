/*
 * Supplies a (Context) -> Any? creator that asks IntentFactory for an intent opening the ratings
 * dialog.
 */
package app.dialogs2

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.core.presentation.dialogs.ratings.RatingsDialog

internal object RatingsDialogCreator : (Context) -> Any? {
    override operator fun invoke(context: Context) =
        IntentFactory.createIntent(context, RatingsDialog::class.java)
}
