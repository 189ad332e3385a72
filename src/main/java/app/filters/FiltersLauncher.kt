/*
 * Builds an explicit intent for FiltersActivity from any context, as a plain function object.
 */
package app.filters

import android.content.Context
import android.content.Intent
import com.lorravo.feature.filters.presentation.FiltersActivity

object FiltersLauncher : (Context) -> Intent {
    override fun invoke(it: Context): Intent = Intent(it, FiltersActivity::class.java)
}
