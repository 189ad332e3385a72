/*
 * Holds snackbar colors, where a null text or action color leaves the default.
 */
package app.layout

import androidx.compose.ui.graphics.Color

data class SnackStyle(
    val backgroundColor: Color,
    val textColor: Color?,
    val actionColor: Color?
)
