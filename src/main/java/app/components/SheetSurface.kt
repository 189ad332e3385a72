package app.components

import androidx.compose.runtime.Composable

/** A section's surface in a sheet, as the public profile lays its sections out: the app's sheet surface. */
@Composable
fun SheetSurface(content: @Composable () -> Unit) = app.ui.SheetSurface(darkTheme = false, content = content)
