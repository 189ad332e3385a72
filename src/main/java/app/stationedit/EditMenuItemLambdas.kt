/*
 * Draws the rows inside the duplicate and delete dropdown items: a weighted label, a spacer and a
 * trailing 22 dp icon. Private objects hold the RowScope-extension bodies, and two public lambda
 * properties wrap them in the type DropdownMenuItem expects for its content.
 */
package app.stationedit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImageResourceColored
import app.theme.ColorSchemeFactory
import app.ui.ImageContent
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

// Row contents of the duplicate and delete dropdown menu items
object EditMenuItemLambdas {

    private object DuplicateMenuItemLambda {

        @Composable
        operator fun RowScope.invoke() {
            // Weight 1f gives the label all width left after the spacer and icon, pushing the icon
            // to the row's end.
            Text(
                text = stringResource(
                    id = R.string.vellevik_station_duplicate
                ),
                style = TextStyle(
                    color = ColorSchemeFactory
                        .lazyColorScheme
                        .current
                        .gray
                        .ruler,
                    fontSize = TextSizes.textSize15,
                    fontWeight = FontWeight(600),
                    fontFamily = Typography.interFamily
                ),
                modifier = Modifier.weight(1f)
            )
            // Minimum 36 dp keeps a gap before the icon even when a long label takes the whole
            // weighted width.
            Spacer(
                modifier = Modifier.widthIn(min = 36.dp)
            )
            // Duplicate icon uses the gray tint from DuplicateDescriptionLambda, matching the
            // label color.
            ImageContent(
                image = ComposeImageResourceColored(
                    drawable = R.drawable.design_ic_duplicate,
                    tint = {
                        DuplicateDescriptionLambda.invoke()
                    }
                ),
                imageModifier = Modifier.size(22.dp)
            )
        }
    }

    private object DeleteMenuItemLambda {

        @Composable
        operator fun RowScope.invoke() {
            Text(
                text = stringResource(
                    id = R.string.vellevik_station_delete
                ),
                style = TextStyle(
                    color = ColorSchemeFactory
                        .lazyColorScheme
                        .current
                        .gray
                        .ruler,
                    fontSize = TextSizes.textSize15,
                    fontWeight = FontWeight(weight = 600),
                    fontFamily = Typography.interFamily
                ),
                modifier = Modifier.weight(weight = 1f)
            )
            Spacer(
                modifier = Modifier.widthIn(
                    min = 36.dp
                )
            )
            // Unlike the gray label, the delete icon takes the red label color from
            // DeleteLabelTextLambda.
            ImageContent(
                image = ComposeImageResourceColored(
                    drawable = R.drawable.design_ic_delete,
                    tint = {
                        DeleteLabelTextLambda.invoke()
                    }
                ),
                imageModifier = Modifier.size(
                    size = 22.dp
                )
            )
        }
    }

    /**
     * with brings the private object in as dispatch receiver, while the lambda's own RowScope
     * receiver supplies the extension receiver that invoke needs.
     */
    val DuplicateMenuItem: @Composable RowScope.() -> Unit = {
        with(DuplicateMenuItemLambda) { invoke() }
    }

    /**
     * Same pattern for the delete row; both properties are created once and reused across
     * recompositions.
     */
    val DeleteMenuItem: @Composable RowScope.() -> Unit = {
        with(DeleteMenuItemLambda) { invoke() }
    }
}
