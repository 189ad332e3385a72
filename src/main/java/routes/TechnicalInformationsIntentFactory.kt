/*
 * Builds an Intent that targets TechnicalInformationsActivity for any given context, leaving its
 * construction to IntentFactory.createIntent.
 */
package routes

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pass.menu.presentation.rechargeMeans.technicalInformations.TechnicalInformationsActivity
import app.presentation.sheets.IntentFactory

object TechnicalInformationsIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context): Intent {
        return IntentFactory.createIntent(context, TechnicalInformationsActivity::class.java)
    }
}
