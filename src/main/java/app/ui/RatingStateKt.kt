/*
 * Creates or restores a RatingState across recreation, using the default swipe animation spec and
 * AlwaysAcceptPredicate for confirmation.
 */
package app.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun rememberRatingState(
    initialValue: SheetValue,
): RatingState {
    val animationSpec = SwipeableDefaults.AnimationSpec

    val confirmStateChange = AlwaysAcceptPredicate

    // The spec is the remember key, so a different spec discards the saved state and builds a new
    // one from initialValue.
    return rememberSaveable(
        animationSpec,
        saver = RatingStateSaver(
            animationSpec = animationSpec,
            confirmStateChange = confirmStateChange
        ),
    ) {
        RatingState(initialValue, animationSpec, confirmStateChange)
    }
}
