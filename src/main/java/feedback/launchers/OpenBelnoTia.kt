package feedback.launchers

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.feedback.presentation.create.BelnoTiaActivity

/**
 * Returns whatever IntentFactory.createIntent builds for BelnoTiaActivity from the given
 * context.
 */
object OpenBelnoTia : (Context) -> Any {
    override fun invoke(context: Context) = IntentFactory.createIntent(
        context, "it", context, BelnoTiaActivity::class.java
    )
}
