/*
 * Maps a Context to an explicit Intent targeting ConnectorBottomSheet, usable as a plain function
 * value.
 */
package destinations

import android.content.Context
import android.content.Intent
import com.lorravo.feature.pool.edit.presentation.bottomSheets.connector.ConnectorBottomSheet

object ConnectorIntentFactory : Function1<Context, Intent> {
    override fun invoke(context: Context): Intent = Intent(context, ConnectorBottomSheet::class.java)
}
