/*
 * Returns the painter for the Wallbox illustration when invoked during composition.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import app.illustrations.Illustrations
import app.theme.IllustrationType

object WallboxScreenContent {

    @Composable
    operator fun invoke() = Illustrations.painter(type = IllustrationType.Wallbox)

}
