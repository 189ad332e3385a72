/*
 * Draws one home tab label as a single centred line across the full width, in 11-size SemiBold
 * Inter. The state's own text takes priority over its mode's text. The colour shows whether this
 * tab's mode is the current one.
 */
package com.lorravo.feature.home.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography

class HomeTextLambda(private val screenState: HomeScreenState, private val mode: State<HomeScreenState.HomeScreenMode>)  {

    @Composable
    operator  fun invoke() {
        val padding = Modifier.fillMaxWidth(1f )
        // If the state text is null, the map mode's text is resolved instead.
        val content = (screenState.text?.resolve() ?: screenState.mapMode.text.resolve())

        // This tab gets the theme's selected navigation tab colour only when the observed mode
        // equals its map mode, and the unselected colour otherwise.
        val contentBody = (when {
            mode.value == screenState.mapMode -> ColorSchemeFactory.lazyColorScheme.current.colors().text.navigation.tab.selected
            else -> ColorSchemeFactory.lazyColorScheme.current.colors().text.navigation.tab.unselected

        })
        // Visible overflow with maxLines 1 lets a long label draw past its bounds instead of
        // ending in an ellipsis.
        Text(

            text = content,
            modifier = padding,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Visible,
            maxLines = 1,
            style = TextStyle(color = contentBody, fontSize = TextSizes.textSize11, fontWeight = FontWeight.SemiBold, fontFamily = Typography.interFamily)
        )

    }

}
