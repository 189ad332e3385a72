/*
 * Wraps a composable so that each invoke returns a new lambda that calls it.
 */
package ui.views

import androidx.compose.runtime.Composable

internal class ComposableLambdaFactory(val f: @Composable () -> Unit) : () -> @Composable () -> Unit {
    override fun invoke(): @Composable () -> Unit = { f() }
}
