/*
 * Holds a shared composable lambda that takes an Int and draws nothing.
 */
package app.tab

import androidx.compose.runtime.Composable

object TabComposableLambdas { val tabPreviewContent: @Composable (Int) -> Unit = {} }
