package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.ColorSchemeFactory
import com.adapty.a_2

class CurrentContextLambda {
    companion object {
        /**
         * Reads the current color scheme during composition, so it must be invoked from a
         * composable context.
         */
        val Instance: @Composable () -> Any = {
            a_2.a(currentComposer, ColorSchemeFactory.LocalColorScheme.current.colors().primary.main)
        }
    }
}
