/*
 * Holds the screen's state: optional header pieces, buttons and a card list. Text fields are
 * composable lambdas, so strings are produced at composition time, and every card implements
 * UiCard.
 */
package app.telrefen

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImage
import app.ui.components3.ButtonState
import app.ui.components3.FloatingActionButtonModel

data class TelreFenViewActivityUIViewModel(
    val image: ComposeImage?,
    val title: (@Composable () -> AnnotatedString)?,
    val subtitleIcon: ComposeImage?,
    val subtitle: (@Composable () -> AnnotatedString)?,
    val floatingActionButton: FloatingActionButtonModel?,
    val buttonSeeRates: ButtonState?,
    val cards: List<UiCard>,
    val lastUpdateText: (@Composable () -> AnnotatedString)?
) {
    data class UIValueCard(val image: ComposeImage, val text: @Composable () -> AnnotatedString):UiCard{
        /**
         * A value card always reports column 3 and is never empty.
         */
        override fun isEmpty(): Boolean = false
        override val column: Int
            get() = 3
    }

    data class UIInformationCard(
        override val column: Int = 1,
        val shouldBeEmpty: Boolean = false,
        val title: String,
        val subtitle: String,
        val hasAnim: Boolean = true
    ) : UiCard {
        /**
         * Empty only when shouldBeEmpty is set; column defaults to 1.
         */
        override fun isEmpty(): Boolean = shouldBeEmpty

    }

    /**
     * Common shape of all cards: an emptiness flag and a column value.
     */
    interface UiCard {
        fun isEmpty(): Boolean
        val column: Int
    }
}
