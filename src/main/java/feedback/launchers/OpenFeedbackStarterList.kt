/*
 * Builds the launch value for FeedbackStarterListActivity through IntentFactory.createIntent,
 * passing the context twice with the same arguments as the other launchers.
 */
package feedback.launchers

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.feedback.presentation.list.FeedbackStarterListActivity

object OpenFeedbackStarterList : (Context) -> Any {
    override fun invoke(context: Context) = IntentFactory.createIntent(
        context, "it", context, FeedbackStarterListActivity::class.java
    )
}
