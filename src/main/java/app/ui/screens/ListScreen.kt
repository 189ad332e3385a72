/*
 * Draws one list row for an item model: leading images, a title that fills the remaining width,
 * trailing content that depends on the model type, and an optional divider underneath. While the
 * model reports loading, the first image slot shows a spinner instead. For chip models the first
 * trailing icon shows the spinner too. ListItem is the per-icon helper used for the trailing
 * icons, and it applies the same first-slot rule.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.ImageContent
import app.ui.optionalClickable
import app.ui2.Fonts
import app.ui2.TextSizes
import app.theme.LocalAppTheme
import app.compose.image.ComposeImage
import app.ui.components3.ChipItemModel
import app.ui.components3.ComposableSlotItem
import app.ui.components3.ItemViewModel
import app.ui.components3.TextCarouselItemViewModel
import app.ui.components3.TextViewModel

@Composable
fun ShowList(
    modifier: Modifier = Modifier,
    contentModifier : Modifier = Modifier,
    viewModel: ItemViewModel,
    onClick : (() -> Unit)? = null
) {
    // Shown in place of the first image while the item is loading
    val leadingContent: @Composable () -> Unit = { CircularProgressIndicator(
        modifier = contentModifier,
        color = LocalAppTheme.current.colors.primaryText,
        strokeWidth = 2.dp
    ) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // Row for images, title and type-specific content
        Row(
            modifier = Modifier.optionalClickable(onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If images is empty, no spinner appears even while loading, because the spinner only
            // replaces index 0.
            viewModel.images.forEachIndexed { index, image ->
                when {
                    index == 0 && viewModel.isLoading -> leadingContent()
                    else -> ImageContent(image = image, imageModifier = contentModifier, tint = viewModel.imageTint)
                }
            }

            // The weighted title pushes trailing icons or slot content to the end edge. titleStyle
            // is invoked separately for colour and for weight. Each falls back to the primary text
            // colour or to normal weight when titleStyle is null or its result is null.
            Text(
                text = viewModel.title,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .padding(horizontal = 16.dp)
                    .weight(1f), // weight to take available space
                style = TextStyle(
                    fontSize = TextSizes.detail,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Fonts.regular
                ).copy(
                    color = viewModel.titleStyle?.invoke()?.color ?: LocalAppTheme.current.colors.primaryText,
                    fontWeight = viewModel.titleStyle?.invoke()?.fontWeight ?: FontWeight.Normal
                )
            )

            // TextCarouselItemViewModel and TextViewModel get no trailing content here. Route
            // sends those types to other composables anyway.
            when(viewModel)
            {
                is ChipItemModel -> {

                    // The trailing icons reuse the same spinner lambda. While loading, both the
                    // first leading image and the first trailing icon show a spinner.
                    viewModel.trailingIcons.forEachIndexed { index, image ->
                        ListItem(
                            index = index,
                            viewModel = viewModel,
                            content = leadingContent,
                            imageModifier = contentModifier,
                            image = image
                        )
                    }
                }
                is ComposableSlotItem -> {
                    // The slot composable runs inside the Row, so it is laid out after the title
                    // and centred vertically with it.
                    viewModel.content()
                }
                is TextCarouselItemViewModel, is TextViewModel -> {

                }
                else -> {

                }
            }
        }

        // The divider lies outside the Row that carries optionalClickable, so it is not part of
        // the click target.
        if (viewModel.isDivisorVisible) {
            Divider(color = LocalAppTheme.current.borders.divider, startIndent = 16.dp)
        }
    }
}

/**
 * Chooses, for one icon position, either the given content or the tinted image. Index 0 of a
 * loading model shows content, and anything else shows the image. For example, with three trailing
 * icons and isLoading true, position 0 shows the spinner and positions 1 and 2 show images.
 */
@Composable
fun ListItem(
    index : Int,
    viewModel: ItemViewModel,
    content : @Composable () -> Unit,
    imageModifier: Modifier,
    image : ComposeImage,
)
{
    when {
        index == 0 && viewModel.isLoading -> content()
        else -> ImageContent(image = image, imageModifier = imageModifier, tint = viewModel.imageTint)
    }
}
