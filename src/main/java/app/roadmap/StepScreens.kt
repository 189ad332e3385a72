/*
 * Draws one planner step as a tappable card in Compose. StepSwitcher picks the outer container
 * from the view model's display type and puts StepCard inside it. StepCard lays out an optional
 * left icon, a column of top chips, the title row and the address, followed by any caller content.
 * WeightedTextRow draws the bold title and, when a callback is given, passes on the title's
 * measured height. Taps on the container go to listener.onStateChanged with the card's view model,
 * except for BUTTON and for display types with no branch.
 */
package app.roadmap

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.planner.DisplayType
import app.planner.PlannerStepCardViewModel
import app.route3.StationItem
import app.theme.ColorSchemeFactory
import app.ui.ImageContent
import app.ui.clickableRipple
import app.ui.conditionalModifier
import app.ui.components.ActionButton
import app.ui.onMeasureSize
import app.ui2.AppShapes
import app.ui2.TextSizes
import app.ui2.Typography

/**
 * Bold title with optional trailing content in one full-width row; onValueChange receives the
 * title's height and is not called when it is null.
 */
@Composable
fun WeightedTextRow(
    viewModel: PlannerStepCardViewModel,
    onValueChange: ((Float) -> Unit)?,
    content: (@Composable () -> Unit)? = null
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = viewModel.name,
            modifier = Modifier
                .conditionalModifier(onValueChange != null) {
                    // conditionalModifier adds the measuring step only when a callback exists, so
                    // a null callback costs nothing and is never invoked.
                    it.onMeasureSize {
                        onValueChange?.invoke(it.height)
                    }
                }
                .padding(end = 16.dp)
                .weight(1f)
                .align(Alignment.CenterVertically),
            style = ColorSchemeFactory.lazyColorScheme.current.typography.title.merge(
                TextStyle(
                    fontSize = TextSizes.title,
                    fontWeight = FontWeight.Bold,
                    fontFamily = Typography.interFamily
                )
            )
        )
        // The trailing content comes after the weighted title, so it stays at the right edge of
        // the row.
        content?.invoke()
    }
}

/**
 * Chooses the container for a step card; the same StepCard body is used for every handled display
 * type.
 */
@Composable
fun StepSwitcher(
    modifier: Modifier = Modifier,
    onValueChange: ((Float) -> Unit)? = null,
    listener: RouteListener,
    viewModel: PlannerStepCardViewModel,
    stepViewModel: StationItem,
    content: (@Composable () -> Unit)? = null
) {
    // Card body shared by every display type
    val cardContent: @Composable () -> Unit = {
        StepCard(viewModel, stepViewModel, listener, onValueChange, content)
    }
    // TEXT and BUTTON use a flat Surface in the ruler color, while ICON and ICON_2 use the same
    // bordered Card with zero elevation; any other display type draws nothing.
    when (viewModel.displayType) {
        DisplayType.TEXT -> {
            Surface(
                modifier = modifier
                    .fillMaxWidth()
                    .clickableRipple {
                        listener.onStateChanged(viewModel)
                    },
                color = ColorSchemeFactory.lazyColorScheme.current.colors.ruler,
                content = cardContent
            )
        }
        // The border and background both come from the current color scheme's card colors.
        DisplayType.ICON -> {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .clickableRipple {
                        listener.onStateChanged(viewModel)
                    },
                shape = AppShapes.cardShape(),
                backgroundColor = ColorSchemeFactory.lazyColorScheme.current.colors.card.background.color,
                border = BorderStroke(1.dp, ColorSchemeFactory.lazyColorScheme.current.colors.card.border.color),
                elevation = 0.dp,
                content = cardContent
            )
        }
        DisplayType.ICON_2 -> {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .clickableRipple {
                        listener.onStateChanged(viewModel)
                    },
                shape = AppShapes.cardShape(),
                backgroundColor = ColorSchemeFactory.lazyColorScheme.current.colors.card.background.color,
                border = BorderStroke(1.dp, ColorSchemeFactory.lazyColorScheme.current.colors.card.border.color),
                elevation = 0.dp,
                content = cardContent
            )
        }
        // This branch has no clickableRipple, so taps on the surface are not passed to
        // listener.onStateChanged.
        DisplayType.BUTTON -> {
            Surface(
                modifier = modifier.fillMaxWidth(),
                color = ColorSchemeFactory.lazyColorScheme.current.colors.ruler,
                content = cardContent
            )
        }
        else -> {
        }
    }
}

/**
 * Step content: a padded column whose first row holds the left icon and the text column, with the
 * caller's content below that row.
 */
@Composable
fun StepCard(
    viewModel: PlannerStepCardViewModel,
    stepViewModel: StationItem,
    listener: RouteListener,
    onValueChange: ((Float) -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    Column(modifier = Modifier) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The left icon is drawn only when leftIcon is non-null; it is 40dp with 16dp
                    // of space before the text.
                    viewModel.leftIcon?.let {
                        ImageContent(
                            Modifier.padding(end = 16.dp),
                            Modifier.size(40.dp),
                            it
                        )
                    }
                    // Weight 1f lets the text column fill the width left after the icon.
                    Column(modifier = Modifier.weight(1f)) {
                        // A null chip list counts as empty; each chip's click goes to
                        // ItemSelectAction, built from the listener, the step item and that chip.
                        viewModel.topChip.orEmpty().forEach {
                            ActionButton(
                                modifier = Modifier.padding(end = 8.dp),
                                viewModel = it,
                                onClick = ItemSelectAction(listener, stepViewModel, it)
                            )
                        }
                        // rightIcon is passed as the row's trailing content, so it sits beside the
                        // title rather than under it.
                        WeightedTextRow(
                            viewModel = viewModel,
                            onValueChange = onValueChange,
                            content = viewModel.rightIcon
                        )
                        // An empty address text skips the Text and its 4dp top padding entirely.
                        if (viewModel.address.text.isNotEmpty()) {
                            Text(
                                text = viewModel.address,
                                modifier = Modifier.padding(top = 4.dp),
                                style = ColorSchemeFactory.lazyColorScheme.current.typography.body.merge(
                                    TextStyle(
                                        fontSize = TextSizes.caption,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = Typography.interFamily
                                    )
                                )
                            )
                        }
                    }
                }
                // Caller content is drawn inside the padded column, below the icon and text row.
                content?.invoke()
            }
        }
    }
}
