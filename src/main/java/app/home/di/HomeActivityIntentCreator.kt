/*
 * Holds a function that builds an Intent for HomeActivity from a Context through IntentFactory.
 */
package app.home.di

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.home.presentation.HomeActivity

val HomeActivityIntentCreator: (Context) -> Intent = { context: Context ->
    IntentFactory.createIntent(context, HomeActivity::class.java)
}
