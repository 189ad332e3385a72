/*
 * Function from Context to the Intent that opens RouteListActivity, built by delegating to
 * IntentFactory.createIntent.
 */
package app.route.navigation

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.route.planner.presentation.save.RouteListActivity

object RouteListIntentFactory: Function1<Context, Intent> {
	override fun invoke(ctx: Context): Intent {
		return IntentFactory.createIntent(ctx, RouteListActivity::class.java)
	}
}
