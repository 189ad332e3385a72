/*
 * Holds two cached composable lambdas that emit nothing; each only skips to its group end when the
 * changed mask ANDed with 0xb equals 2 and the composer is skipping.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {

    val `LambdaInstance$1` = composableLambdaInstance(-1824855850, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    val `LambdaInstance$2` = composableLambdaInstance(-147832523, false) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
