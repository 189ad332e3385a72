package app.styles

import androidx.compose.ui.graphics.Color
import app.layout.SnackStyle

/** Look of the app's plain notices: dark background, white text, light-blue action. */
fun defaultDialogStyle() = SnackStyle(Color(0xFF1E2A38), Color.White, Color(0xFF8CD2FF))
