/*
 * Maps a Context to an explicit Intent that starts EditCoordinatesActivity; it can be passed as a
 * Context-to-Intent function.
 */
package destinations

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.edit.presentation.coordinates.EditCoordinatesActivity

object EditCoordinatesIntentFactory : Function1<Context, Intent> {
    override fun invoke(context: Context): Intent = Intent(context, EditCoordinatesActivity::class.java)
}
