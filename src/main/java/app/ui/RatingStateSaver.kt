package app.ui

import androidx.compose.runtime.saveable.Saver
import g0.m_2

// Saves only the current value; the spec and predicate are supplied again on restore.
internal fun RatingStateSaver(
    animationSpec: m_2<Float>,
    confirmStateChange: (SheetValue) -> Boolean,
) = Saver<RatingState, SheetValue>(
    save = { it.c.value },
    restore = { RatingState(it, animationSpec, confirmStateChange) },
)
