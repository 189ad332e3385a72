/*
 * Provides shared no-op composable slot lambdas, two taking a list and two taking nothing.
 */
package app.tab

import androidx.compose.runtime.Composable

object TabSlotLambdas {
    val listSlotLambda: @Composable (List<Any>) -> Unit = {}
    val bodySlotLambda: @Composable () -> Unit = {}
    val trailingSlotLambda: @Composable (List<Any>) -> Unit = {}
    val footerSlotLambda: @Composable () -> Unit = {}
}
