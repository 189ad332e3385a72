/*
 * Draws two lines from a TextViewModel through ContentChipLine. The first line uses the badges,
 * the text and the optional iconContent; the second uses secondBadges, secondText and
 * secondIconContent. The column takes taps only through optionalClickable with onClick.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImage
import app.ui.ImageContent
import app.ui.optionalClickable
import app.ui.components3.TextViewModel

/** A two-line item: each line shows its badges and its text in the style its icon content gives; a tap calls [onClick]. */
@Composable
fun ContentChip(modifier: Modifier = Modifier, contentModifier: Modifier = Modifier, viewModel: TextViewModel, onClick: (() -> Unit)? = null) =
    Column(modifier.optionalClickable(onClick)) {
        ContentChipLine(contentModifier, viewModel.badges, viewModel.text, viewModel.iconContent?.invoke())
        ContentChipLine(contentModifier, viewModel.secondBadges, viewModel.secondText, viewModel.secondIconContent())
    }

@Composable
private fun ContentChipLine(imageModifier: Modifier, images: List<ComposeImage?>, text: String, style: SpanStyle?) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Null entries in the badge list are skipped and leave no gap; contentModifier sizes each
        // badge.
        images.forEach { image -> image?.let { ImageContent(imageModifier = imageModifier, image = it) } }
        // A null style falls back to an empty SpanStyle, so the text keeps its default look; the
        // weight gives it the rest of the row after the badges.
        Text(AnnotatedString(text, style ?: SpanStyle()), Modifier.padding(horizontal = 16.dp).weight(1f))
    }
