package community.contribution.photo

import v0.u2_2

/**
 * Threshold factory for swipeable. It ignores both anchor states and always returns a fresh
 * default u2_2.
 */
internal object DefaultStateLambda : (Int, Int) -> u2_2 {
    override fun invoke(
        from: Int,
        to: Int,
    ): u2_2 {
        return u2_2()
    }
}
