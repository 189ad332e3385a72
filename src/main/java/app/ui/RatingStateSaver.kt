package app.ui

import androidx.compose.runtime.saveable.Saver
import androidx.compose.animation.core.AnimationSpec

// Saves only the current value; the spec and predicate are supplied again on restore.
internal fun RatingStateSaver(
    animationSpec: AnimationSpec<Float>,
    confirmStateChange: (SheetValue) -> Boolean,
) = Saver<RatingState, SheetValue>(
    save = { it.currentValue },
    restore = { RatingState(it, animationSpec, confirmStateChange) },
)
