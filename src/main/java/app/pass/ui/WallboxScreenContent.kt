package app.pass.ui

import androidx.compose.runtime.Composable
import app.illustration.WallboxDialogs
import app.theme.IllustrationType

/**
 * Always shows the Wallbox illustration type; the function takes no arguments.
 */
object WallboxScreenContent {

    @Composable
    operator fun invoke() = WallboxDialogs(type = IllustrationType.Wallbox)

}
