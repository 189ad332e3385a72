/*
 * Returns the SignInCheckIn illustration painter, and because it is marked @Composable it can only
 * be invoked during composition.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.illustrations.Illustrations
import app.theme.IllustrationType

object SignInCheckInContent : @Composable() () -> Painter {

        @Composable
        override fun invoke(): Painter {
            return Illustrations.painter(IllustrationType.SignInCheckIn)
        }
    }
