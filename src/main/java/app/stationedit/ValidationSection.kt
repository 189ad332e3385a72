/*
 * Renders a titled list of chip rows from a UIValidationSection: a bold heading and a divider,
 * both tinted by the section's colour, followed by one route row per chip model. Tapping a row
 * reports that row's position in lines through the IntCallback.
 */
package app.stationedit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.interFamily
import app.theme.textSize15
import app.ui.screens.route

@Composable
fun ValidationSection(
    modifier: Modifier = Modifier,
    viewModel: UIValidationSection,
    listener: IntCallback
) {
    Column(
        modifier = modifier
    ) {
        // color is a composable lambda, so it is invoked here during composition, once for the
        // heading and again for the divider.
        Text(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            text = viewModel.text,
            style = TextStyle(
                color = viewModel.color(), fontSize = textSize15, fontWeight = FontWeight.Bold,
                fontFamily = interFamily,
            ),
        )

        Divider(
            color = viewModel.color()
        )

        // The index is the row's position in lines, so tapping the third chip calls onInt(2).
        viewModel.lines.forEachIndexed { index, chipItemModel ->
            route(
                model = chipItemModel
            ) {
                listener.onInt(index)
            }
        }
    }
}
