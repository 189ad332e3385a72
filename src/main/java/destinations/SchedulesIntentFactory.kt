/*
 * Maps a Context to an explicit Intent targeting SchedulesBottomSheet, usable as a plain function
 * value.
 */
package destinations

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.edit.presentation.bottomSheets.schedules.SchedulesBottomSheet

object SchedulesIntentFactory : Function1<Context, Intent> {
    override fun invoke(context: Context): Intent = Intent(context, SchedulesBottomSheet::class.java)
}
