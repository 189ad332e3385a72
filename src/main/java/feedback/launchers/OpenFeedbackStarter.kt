/*
 * Returns whatever IntentFactory.createIntent builds for FeedbackStarterActivity, passing the
 * given context in both context positions.
 */
package feedback.launchers

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.feedback.presentation.starter.FeedbackStarterActivity

object OpenFeedbackStarter : (Context) -> Any {
    override fun invoke(context: Context) = IntentFactory.createIntent(
        context, "it", context, FeedbackStarterActivity::class.java
    )
}
