/*
 * Wraps a composable block in a Lazy that hands back that same block unchanged.
 */
package composecontent

import androidx.compose.runtime.Composable

fun content(block: @Composable () -> Unit): Lazy<@Composable () -> Unit> = lazy { block }
