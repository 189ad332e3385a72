package app.presentation.sheets

import android.content.Context
import android.content.Intent

object IntentFactory {
    /**
     * Explicit intent aimed at the given class, with no extras or flags.
     */
    fun createIntent(context: Context, helperClass: Class<*>) =
        Intent(context, helperClass)
}
