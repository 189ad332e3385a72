/*
 * Maps an IllustrationType to a drawable resource from the dark or light set, chosen by
 * isDarkTheme during composition, and wraps that id in a Painter for drawing.
 */
package app.illustrations

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.theme.DarkIllustrations
import app.theme.IllustrationType
import app.theme.LightIllustrations
import app.theme.isDarkTheme

/** The theme illustrations as painters, in the dark or light drawing that the theme shows. */
object Illustrations {
    @Composable
    fun painter(type: IllustrationType): Painter = painterResource(drawable(type))

    @Composable
    fun drawable(type: IllustrationType): Int {
        val set = if (isDarkTheme()) DarkIllustrations else LightIllustrations
        // The when is an expression without else, so a new IllustrationType fails to compile until
        // it gets a branch here, and the set's type must then offer a matching drawable.
        return (
            when (type) {
                IllustrationType.SignInPool -> set.signinPool
                IllustrationType.SignInFavorites -> set.signinFavorites
                IllustrationType.SignInRoute -> set.signinRoute
                IllustrationType.SignInCheckIn -> set.signinCheckin
                IllustrationType.Contribute -> set.contribute
                IllustrationType.Wallbox -> set.wallbox
                IllustrationType.Newsletter -> set.newsletter
                IllustrationType.ConnectedCable -> set.connectedCable
                IllustrationType.SyvoRo -> set.syvoRo
                IllustrationType.SignInSyvoRo -> set.signInSyvoRo
            }
        )
    }
}
