/*
 * Turns a Context into an explicit Intent targeting LegendBottomSheet, as a reusable function
 * object.
 */
package legend

import android.content.Context
import android.content.Intent
import com.lorravo.feature.legend.presentation.LegendBottomSheet

object LegendBottomSheetLambda : (Context) -> Intent {

    override fun invoke(context: Context): Intent =
        Intent(context, LegendBottomSheet::class.java)
}
