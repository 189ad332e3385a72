package app.presentation.sheets

import android.content.Context
import android.content.Intent

object IntentFactory {
    /**
     * Explicit intent aimed at the given class, with no extras or flags.
     */
    fun createIntent(context: Context, helperClass: Class<*>) =
        Intent(context, helperClass)

    /**
     * The same intent, for callers that also pass the argument they were handed under its
     * parameter name (name, value); only the context and the class make the intent.
     */
    fun createIntent(context: Context, name: String, value: Any?, helperClass: Class<*>) =
        Intent(context, helperClass)
}
