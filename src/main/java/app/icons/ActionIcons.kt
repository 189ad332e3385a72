package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the add and remove buttons (app.ui.components2). */
val AddIcon: ImageVector get() = Icons.Filled.Add

val RemoveIcon: ImageVector get() = Icons.Filled.Close
