package community.contribution.photo

import androidx.compose.material.FixedThreshold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.dp

/**
 * Threshold factory for swipeable. It ignores both anchor states and always returns a fresh
 * default FixedThreshold.
 */
@OptIn(ExperimentalMaterialApi::class)
internal object DefaultStateLambda : (Int, Int) -> FixedThreshold {
    override fun invoke(
        from: Int,
        to: Int,
    ): FixedThreshold {
        return FixedThreshold(56.dp)
    }
}
