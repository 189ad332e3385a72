/*
 * Builds the intent that opens the loading activity from a given context.
 */
package loading.intent

import android.content.Context
import android.content.Intent
import com.lorravo.feature.loading.presentation.LoadingActivity

/** Opens the loading (splash) screen. */
object LoadingIntentFactory : (Context) -> Intent {
    /**
     * No flags or extras are set here.
     */
    override fun invoke(context: Context) = Intent(context, LoadingActivity::class.java)
}
