package community.contribution.photo

import androidx.compose.material.FixedThreshold as u2_2
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.dp

/**
 * Threshold factory for swipeable. It ignores both anchor states and always returns a fresh
 * default u2_2.
 */
@OptIn(ExperimentalMaterialApi::class)
internal object DefaultStateLambda : (Int, Int) -> u2_2 {
    override fun invoke(
        from: Int,
        to: Int,
    ): u2_2 {
        return u2_2(56.dp)
    }
}
