package app.route.navigation

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.route.planner.presentation.chargeSheet.TelsaNoBottomSheet

/**
 * Builds an Intent whose target class is TelsaNoBottomSheet from the given context.
 */
object TelsaNoIntentFactory: Function1<Context, Intent> {
	override fun invoke(ctx: Context): Intent {
		return IntentFactory.createIntent(ctx, TelsaNoBottomSheet::class.java)
	}
}
