/*
 * Returns, as a function from Context to Intent, the intent that IntentFactory builds for
 * ConnectorDetailsBottomSheet.
 */
package app.connector

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.connector.details.presentation.ConnectorDetailsBottomSheet

object ConnectorDetailsIntentFactory : Function1<Context, Intent> {
    override fun invoke(it: Context): Intent {
        return IntentFactory.createIntent(it, ConnectorDetailsBottomSheet::class.java)
    }
}
