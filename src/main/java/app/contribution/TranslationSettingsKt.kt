/*
 * Renders a scrollable sheet with a title, a subtitle and one ValidationSection per item, all
 * taken from a TranslationViewModel. Each section reports its integer value changes through an
 * ItemClickAction. That action pairs the value with the section's position in the list before
 * passing it to the shared TranslationItemListener. The sheet supplies no state of its own beyond
 * the scroll state.
 */
package app.contribution

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dimens.sheetMinHeight
import app.stationedit.ValidationSection
import app.ui2.FontFamilies
import app.theme.FontSizes
import app.theme.LocalAppTheme
import app.ui.SheetSurface
import app.ui.rememberScope
import app.ui.toDp

@Composable
fun TranslationSettings(
    viewModel: TranslationViewModel,
    listener: TranslationItemListener,
) {
    // Each of the three flows is read through rememberScope, and the body below uses only the
    // resulting .value.
    val title = viewModel.title.rememberScope()
    val subtitle = viewModel.subtitle.rememberScope()
    val items = viewModel.items.rememberScope()

    SheetSurface {
        // Scrolling is applied before the minimum height. The column is therefore never shorter
        // than sheetMinHeight, converted to dp, and it keeps 54dp of free space below the last
        // section.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .heightIn(min = sheetMinHeight().toDp())
                .padding(bottom = 54.dp)
        ) {
            // The base TextStyle is built from the app's font size and family, and copy then adds
            // the theme's primary text color. The subtitle below does the same with the body font
            // and the secondary color.
            Text(
                text = title.value,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = FontSizes.title,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamilies.heading
                ).copy(
                    color = LocalAppTheme.current.textColors.primary
                )
            )
            Text(
                text = subtitle.value,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = FontSizes.body,
                    fontWeight = FontWeight.Light,
                    fontFamily = FontFamilies.body
                ).copy(
                    color = LocalAppTheme.current.textColors.secondary
                ),
            )
            // The section's position in the list becomes the index reported to the listener. For
            // example, if the third section reports 5, the result is listener.onItemChanged(2, 5).
            // An empty list shows only the title and subtitle.
            items.value.forEachIndexed { index, item ->
                ValidationSection(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    viewModel = item,
                    listener = ItemClickAction(listener, index)
                )
            }
        }
    }
}
