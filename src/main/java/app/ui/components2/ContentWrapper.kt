package app.ui.components2

import androidx.compose.runtime.Composer

/**
 * Adapts a composable content to the `(composer, changed)` signature,
 * always invoking it with no changed flags.
 */
class ContentWrapper(
    val content: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    /**
     * Skips only when the changed bits say nothing changed and the composer allows skipping.
     */
    override fun invoke(scope: Composer, seed: Int) {
        if ((seed and 0xb) == 2 && scope.skipping) {
            scope.skipToGroupEnd()
        } else {
            // Passes zero so the inner content gets no changed flags from the caller.
            content(scope, 0)
        }
    }
}
