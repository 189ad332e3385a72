package app.injection2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A full screen drawn on [color], holding [content]. */
@Composable
fun ScreenContainer(color: Color, content: @Composable () -> Unit) =
    Surface(Modifier.fillMaxSize(), color = color, content = content)
