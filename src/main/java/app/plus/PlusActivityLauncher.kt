/*
 * Callable that takes a Context and returns IntentFactory.createIntent's result for PlusActivity,
 * typed only as Any.
 */
package app.plus

import android.content.Context
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.plus.presentation.PlusActivity

object PlusActivityLauncher : (Context) -> Any {
    override fun invoke(context: Context) = IntentFactory.createIntent(
        context,
        "it",
        context,
        PlusActivity::class.java
    )
}
