package app.route.navigation

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.route.planner.presentation.save.actionsBottomSheet.SaveActionsBottomSheet

/**
 * Builds an Intent whose target class is SaveActionsBottomSheet from the given context.
 */
object SaveActionsIntentFactory: Function1<Context, Intent> {
	override fun invoke(ctx: Context): Intent {
		return IntentFactory.createIntent(ctx, SaveActionsBottomSheet::class.java)
	}
}
