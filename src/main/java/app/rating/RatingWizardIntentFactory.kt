/*
 * Turns a Context into the Intent that opens RatingWizardActivity by delegating to
 * IntentFactory.createIntent.
 */
package app.rating

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.rating.presentation.RatingWizardActivity

object RatingWizardIntentFactory: Function1<Context, Intent> {
	override fun invoke(ctx: Context): Intent {
		return IntentFactory.createIntent(ctx, RatingWizardActivity::class.java)
	}
}
