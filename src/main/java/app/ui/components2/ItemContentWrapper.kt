package app.ui.components2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

/**
 * Adapts a content that takes the padding values to
 * `(item, composer, changed)`, forwarding only the item's changed flags.
 */
class ItemContentWrapper(
    val content: Function3<PaddingValues, Composer, Int, Unit>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(item: PaddingValues, composer: Composer, seed: Int) {
        var dirty = seed
        // When the caller gave no changed state for the item, the composer compares it: 4 means
        // changed, 2 means same.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(item)) 4 else 2
        }
        // Skips only when the item is unchanged and the composer allows skipping.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Masking with 0xe keeps only the item's changed bits.
            content(item, composer, dirty and 0xe)
        }
    }
}
