/*
 * Provides a lambda that turns a Context into an Intent for GalleryActivity by delegating to
 * IntentFactory.createIntent, passing the context twice along with the string "it".
 */
package app.gallery.intent

import android.content.Context
import android.content.Intent
import app.presentation.sheets.IntentFactory
import com.lorravo.feature.gallery.presentation.GalleryActivity

class GalleryIntentFactory {
    companion object {
        val Instance: (Context) -> Intent = { context ->
            IntentFactory.createIntent(
                context,
                "it",
                context,
                GalleryActivity::class.java
            )
        }
    }
}
