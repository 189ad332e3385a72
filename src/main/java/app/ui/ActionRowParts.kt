package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.image.ComposeImage
import app.theme.lazyColorScheme

/** An icon of an action row: [content] drawn in a box of [mainModifier], at [sizeModifier]'s size. */
@Composable
fun ImageContent(mainModifier: Modifier, sizeModifier: Modifier, content: ComposeImage) =
    ImageContent(modifier = mainModifier, imageModifier = sizeModifier, image = content)

/** The one-dp line between the two halves of an action row. */
@Composable
fun VerticalSeparator() =
    Box(Modifier.fillMaxHeight().width(1.dp).background(lazyColorScheme.current.getDivider().line))
