package app.ui.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Adapts a composable content to the row-scoped actions slot of
 * LargeTopAppBarCustom.
 */
class LargeTopAppBarContentWrapper(
    val content: Function2<Composer, Int, Unit>,
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The row scope is ignored; skipping depends only on the changed bits masked with 0x51 and the
     * composer.
     */
    override fun invoke(scope: RowScope, composer: Composer, seed: Int) {
        if ((seed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The inner content takes no row scope and gets zero changed flags.
            content(composer, 0)
        }
    }
}
