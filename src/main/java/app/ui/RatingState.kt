package app.ui

import g0.m_2
import v0.b7_2

/**
 * Holds no behaviour of its own beyond the base class it builds with these arguments.
 */
class RatingState(
    initialValue: SheetValue,
    animationSpec: m_2<Float>,
    confirmStateChange: (SheetValue) -> Boolean,
) : b7_2<SheetValue>(initialValue, animationSpec, confirmStateChange) {
    companion object
}
