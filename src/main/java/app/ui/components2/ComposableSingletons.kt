package app.ui.components2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppTheme

/**
 * Shared composable lambdas kept as single instances so callers pass the same object on every
 * recomposition.
 */
object ComposableSingletons {

    /**
     * Composes nothing.
     */
    val lambda1 = @Composable { }

    /**
     * Composes nothing.
     */
    val lambda2 = @Composable { }

    /**
     * Composes nothing.
     */
    val lambda3 = @Composable { }

    /** Empty navigation icon used when none is given. */
    val lambda4 = @Composable { }

    /** Progress bar shown under the app bar while it is visible. */
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp),
            color = LocalAppTheme.current.colors.ruler,
        )
    }
}
