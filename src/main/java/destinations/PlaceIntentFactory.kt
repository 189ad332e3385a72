/*
 * Builds a bare explicit intent that starts PlaceActivity from the given context, with no extras.
 */
package destinations

import android.content.Context
import android.content.Intent
import com.lorravo.feature.places.presentation.PlaceActivity

/** Opens the place search ([app.model2.PlaceRoute]). */
object PlaceIntentFactory : Function1<Context, Intent> {
    override fun invoke(context: Context): Intent = Intent(context, PlaceActivity::class.java)
}
