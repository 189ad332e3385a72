/*
 * Renders a full-screen scrolling list from a MutableState of composable lambdas, so replacing
 * that value recomposes the column. Each lambda yields text shown as a vehicle text button, whose
 * click action is built from the shared view, the search listener and the row index.
 */
package app.vehicle.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.g5_2
import app.theme.ColorSchemeFactory

class ScaffoldContent(
    private val items: MutableState<List<@Composable () -> TextContent>>,
    private val view: g5_2,
    private val callbacks: VehicleSearchListener
) {
    @Composable
    operator fun invoke() {
        val backgroundWhite = ColorSchemeFactory.lazyColorScheme.current.container.icon.background
        val modifier = Modifier.fillMaxSize().background(backgroundWhite.color, RectangleShape)
        // Insets cover only the horizontal and bottom system bars, so no top padding is added
        // here.
        val contentPadding = WindowInsets.systemBars
            .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
            .asPaddingValues()
        LazyColumn(modifier = modifier, contentPadding = contentPadding) {
            // The list is read once, so the count and each row's lookup use the same snapshot.
            val list = items.value
            val size = list.size
            val fn = ItemKeyLambda(list)
            // The key is null, so rows are identified by position; ItemKeyLambda fills the
            // content-type slot.
            items(size, null, fn) { index ->
                val button = list[index]
                val text = button()
                val onClick = OnSearchClearedAction(view, callbacks, index)
                VehicleTextButton(text, onClick)
            }
        }
    }
}
