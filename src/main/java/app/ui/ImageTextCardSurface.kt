package app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The flat rounded card under an image-and-text card. */
@Composable
fun ImageTextCardSurface(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    Card(modifier = modifier, shape = RoundedCornerShape(12.dp), elevation = 0.dp, content = content)
