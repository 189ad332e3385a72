/*
 * Supplies a composable lambda returning the Illustrations painter for the ConnectedCable
 * illustration type.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import app.theme.IllustrationType
import app.illustrations.Illustrations

internal object CableConnectedLambda {
    val instance = @Composable {
        Illustrations.painter(IllustrationType.ConnectedCable)
    }
}
