/*
 * Holds a default sheet content lambda that emits no UI at all.
 */
package bottomsheet

import androidx.compose.runtime.Composable

object SheetDefaults {
    val sheetContent: @Composable () -> Unit = {}
}
