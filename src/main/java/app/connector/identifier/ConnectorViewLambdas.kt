/*
 * Holds one shared empty composable lambda for unused content slots.
 */
package app.connector.identifier

import androidx.compose.runtime.Composable

object ConnectorViewLambdas {
    val skippableLambda: @Composable () -> Unit = {}
}
