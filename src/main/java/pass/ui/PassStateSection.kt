/*
 * Contract for a colored pass status section that has text and optional buttons. Implementers
 * supply only the two get-prefixed color getters.
 */
package pass.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface PassStateSection {
    val button: List<PassStateButtonViewModel>?
    val text: String

    @Composable
    fun getTextColor(): Color

    @Composable
    fun getBackgroundColor(): Color

    /** The names the status section (checkout.pass.PassStatusContent) reads them by. */
    val buttons: List<PassStateButtonViewModel>? get() = button

    /**
     * These defaults simply forward to the get-prefixed getters, so overriding the getters changes
     * both names.
     */
    @Composable
    fun textColor(): Color = getTextColor()

    @Composable
    fun backgroundColor(): Color = getBackgroundColor()
}
