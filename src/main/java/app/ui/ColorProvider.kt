package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** [color] as a composable colour lambda (a class cannot implement a composable function type). */
fun ColorProvider(color: Color): @Composable () -> Color = { color }
