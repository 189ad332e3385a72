/*
 * Maps a Context to an explicit Intent that starts EditActivity, usable as a function value.
 */
package destinations

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.edit.presentation.EditActivity

object EditActivityIntentFactory : Function1<Context, Intent> {
    override fun invoke(context: Context): Intent = Intent(context, EditActivity::class.java)
}
