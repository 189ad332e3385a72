/*
 * Applies a set of padding values to a modifier as its padding.
 */
package style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

fun Modifier.applyStyle(style: PaddingValues): Modifier = padding(style)
