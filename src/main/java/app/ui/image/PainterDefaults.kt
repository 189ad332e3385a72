/*
 * Shared zero value and fixed zero-by-zero layout constraints used by painter code.
 */
package app.ui.image

import androidx.compose.ui.unit.Constraints

internal const val ZERO: Int = 0

internal val EmptyConstraints = Constraints.fixed(ZERO, ZERO)
