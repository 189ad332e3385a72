package app.ui.components2

import androidx.compose.runtime.Composer

/**
 * Adapts an optional composable content to `(composer, changed)`,
 * doing nothing when it is null.
 */
class NullableContentWrapper(
    val content: Function2<Composer, Int, Unit>?,
) : Function2<Composer, Int, Unit> {
    /**
     * Same skip rule as ContentWrapper, and a null content composes nothing.
     */
    override fun invoke(scope: Composer, seed: Int) {
        if ((seed and 0xb) == 2 && scope.skipping) {
            scope.skipToGroupEnd()
        } else {
            content?.invoke(scope, 0)
        }
    }
}
