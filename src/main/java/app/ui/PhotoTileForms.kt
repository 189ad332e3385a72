package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.compose.image.ComposeImage

/*
 * The forms the photos step's tile (app.stationedit.ValidationButton) calls: the image with its size given as a
 * modifier, the selection spinner by its done state, and the ripple click as a function of the modifier it wraps.
 */

/** [image] drawn as [ImageContent] draws it, in a box of [modifier], at [size]'s size, cropped to fill it. */
@Composable
fun ImageContent(size: Modifier, image: ComposeImage, modifier: Modifier = Modifier) =
    ImageContent(modifier = modifier, imageModifier = size, image = image, contentScale = ContentScale.Crop)

/** The selection ring; [isDone] fills it. */
@Composable
fun AnimatedSpinner(isDone: Boolean, modifier: Modifier = Modifier) = AnimatedSpinner(modifier, isAnimating = isDone)

/** [modifier] with a ripple click. */
@Composable
internal fun clickableRipple(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickableRipple(onClick = onClick)
