/*
 * Size callback that writes each reported width into shared float state and ignores height.
 */
package app.telrefen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Size

internal class OnWidthChangedLambda(
    private val widthState: MutableFloatState
) : (Size) -> Unit {
    override fun invoke(size: Size) {
        widthState.floatValue = size.width
    }
}
