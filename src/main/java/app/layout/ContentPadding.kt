package app.layout

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Keeps a sheet's content above the navigation bar. */
fun Modifier.insetsPadding(): Modifier = navigationBarsPadding()

/** The side margins of a sheet's content. */
fun Modifier.contentPadding(): Modifier = padding(horizontal = 16.dp)
