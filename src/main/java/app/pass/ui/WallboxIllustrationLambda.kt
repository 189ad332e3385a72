/*
 * Supplies a composable lambda returning the wallbox illustration drawable resource id.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import com.norvirio.android.R

internal object WallboxIllustrationLambda {
    val instance: @Composable () -> Int = {
        R.drawable.design_illustration_wallbox
    }
}
