package app.pass.ui

import androidx.compose.runtime.Composable
import app.theme.CableType
import home.dialogs.CableTypeIcon

/**
 * Composable that draws the cable icon for ConnectedCable, passing null as the first argument.
 */
internal object CableConnectedLambda {
    val instance = @Composable {
        CableTypeIcon(null, CableType.ConnectedCable)
    }
}
