/*
 * Builds an Intent for RechargeMeanDetailsActivity from a given context by delegating to
 * IntentFactory.createIntent, so callers need only the context.
 */
package routes

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pass.menu.presentation.details.RechargeMeanDetailsActivity
import app.presentation.sheets.IntentFactory

object RechargeMeanDetailsIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context): Intent {
        return IntentFactory.createIntent(context, RechargeMeanDetailsActivity::class.java)
    }
}
