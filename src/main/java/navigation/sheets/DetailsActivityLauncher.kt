/*
 * Function value that builds an explicit Intent for DetailsActivity from the given Context.
 */
package navigation.sheets

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.details.presentation.DetailsActivity

val DetailsActivityLauncher = { context: Context ->
    Intent(context, DetailsActivity::class.java)
}
