/*
 * Parcelable rate entry that composes a titled row model bound to a click action.
 */
package rate

import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.ui.components3.TitleHelperViewModel

interface RateItemContract : Parcelable {

    @Composable
    fun buildRateItem(onClick: ItemAction): TitleHelperViewModel
}
