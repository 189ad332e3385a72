/*
 * Draws one selectable grid cell: an image, an optional spinner badge pinned to the image's
 * top-end corner, and a centered label below it. The item's isSelected value drives three things:
 * the dimming, whether the badge appears and what a tap reports. If isSelected is false the cell
 * is dimmed to 0.3 alpha. If it is null, no badge is shown.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.theme.lazyColorScheme
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun SwitchLine(modifier:Modifier = Modifier,
    viewModel: SelectableGridItemViewModel,
    size:Float = 64f,
    textStyle: TextStyle = TextStyle(
            fontSize = TextSizes.textSize13,
            fontWeight = FontWeight.Normal,
            fontFamily = Typography.interFamily
        )
        .copy(color = lazyColorScheme.current.getGray().text),
    onCheckedChange: ((Boolean) -> Unit)? = null)
{
    // Positions the children by their layout ids: "image", "icon" and "text"
    val constraints = ConstraintSet {
        val image = createRefFor("image")
        val icon = createRefFor("icon")
        val text = createRefFor("text")
        constrain(image) {
            top.linkTo(parent.top)
            centerHorizontallyTo(parent)
        }
        constrain(icon) {
            top.linkTo(image.top)
            end.linkTo(image.end)
        }
        constrain(text) {
            top.linkTo(image.bottom)
            centerHorizontallyTo(parent)
        }
    }

    // Read once, so the alpha, the tap callback and the badge all see the same value in this
    // composition.
    val selectedState = viewModel.isSelected
    val clickableModifier = modifier
        // Only an explicitly unselected item is dimmed
        .alpha(
            when (selectedState) {
                true -> 1f
                false -> 0.3f
                else -> 1f
            }
        )
        .let {
            // Without a callback the cell is not clickable. With one, a tap passes selectedState
            // == false, so true sends false, false sends true and null sends false.
            onCheckedChange?.let { callBack ->
                it.clickableRipple(onClick = { callBack(selectedState == false) })
            } ?: it
        }
        .padding(8.dp)


    // Children are matched to the ConstraintSet by layoutId, so the ids set here must equal those
    // passed to createRefFor.
    ConstraintLayout(constraints, modifier = clickableModifier) {
        // The size sets the image's layout box. The inner 4dp padding shrinks only the drawn
        // picture, so the badge still aligns to the outer box.
        val imageModifier = Modifier.layoutId("image").size(size.dp)
        ImageContent(
            modifier = imageModifier.padding(4.dp),
            Modifier.fillMaxSize(),
            image = viewModel.icon
        )

        // Only a known selection shows the badge, and it animates while selected.
        if (selectedState != null) {
                AnimatedSpinner(
                    modifier = Modifier.layoutId("icon"),
                    isAnimating = selectedState,
                )
        }
        // A null text shows as an empty label that still sits below the image.
        Text(
            viewModel.text.orEmpty(),
            modifier = Modifier
                .layoutId("text")
                .padding(4.dp),
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
