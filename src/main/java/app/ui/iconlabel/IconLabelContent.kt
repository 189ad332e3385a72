/*
 * Stores the arguments of an IconLabel call and replays that call when invoked with a Composer.
 */
package app.ui.iconlabel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class IconLabelContent (
    val iconContent: (@Composable () -> Unit)?,
    val labelContent: (@Composable () -> Unit)?,
    val bias: Float,
    val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(p1: Composer?, p2: Int) {
        IconLabel(
            iconContent = iconContent,
            labelContent = labelContent,
            bias = bias,
            composerOrNull = p1,
            changedOrNull = updateChangedFlags(changed or 1),
        )
    }
}
