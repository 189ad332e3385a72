/*
 * Function from Context to the Intent that opens RatingActivity, built by delegating to
 * IntentFactory.createIntent.
 */
package app.route.navigation

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.route.planner.presentation.rating.RatingActivity

object RatingIntentFactory: Function1<Context, Intent> {
	override fun invoke(ctx: Context): Intent {
		return IntentFactory.createIntent(ctx, RatingActivity::class.java)
	}
}
