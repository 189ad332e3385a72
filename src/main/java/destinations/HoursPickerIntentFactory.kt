/*
 * Maps a Context to an explicit Intent targeting HoursPickerBottomSheet, for use as a
 * Context-to-Intent function value.
 */
package destinations

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.edit.presentation.bottomSheets.hours.HoursPickerBottomSheet

object HoursPickerIntentFactory : Function1<Context, Intent> {
    override fun invoke(context: Context): Intent = Intent(context, HoursPickerBottomSheet::class.java)
}
