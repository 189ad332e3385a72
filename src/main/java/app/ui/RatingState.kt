/*
 * Gives SwipeableState over SheetValue its own type, with an empty companion object, so the rating
 * sheet's swipe state can be named and saved.
 */
package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
class RatingState(
    initialValue: SheetValue,
    animationSpec: AnimationSpec<Float>,
    confirmStateChange: (SheetValue) -> Boolean,
) : SwipeableState<SheetValue>(initialValue, animationSpec, confirmStateChange) {
    companion object
}
