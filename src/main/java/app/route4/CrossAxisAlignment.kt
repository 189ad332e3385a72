/*
 * Turns a cross-axis alignment into an offset within a given size. Each variant returns where a
 * zero-size point would sit, either by wrapping a Compose alignment or by a fixed rule, some of
 * which depend on layout direction.
 */
package app.route4

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

internal sealed class CrossAxisAlignment {

    abstract fun align(size: Int, layoutDirection: LayoutDirection): Int

    data class Horizontal(val horizontal: Alignment.Horizontal) : CrossAxisAlignment() {
        /**
         * Passing 0 as the content size makes the result an offset inside size itself; for
         * example, CenterHorizontally with size 10 gives 5.
         */
        override fun align(size: Int, layoutDirection: LayoutDirection) =
            horizontal.align(0, size, layoutDirection)

        override fun toString() = "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
    }

    data class Vertical(val vertical: Alignment.Vertical) : CrossAxisAlignment() {
        override fun align(size: Int, layoutDirection: LayoutDirection) =
            vertical.align(0, size)

        override fun toString() = "VerticalCrossAxisAlignment(vertical=$vertical)"
    }

    object Start : CrossAxisAlignment() {
        override fun align(size: Int, layoutDirection: LayoutDirection) =
            if (layoutDirection == LayoutDirection.Ltr) 0 else size
    }

    object End : CrossAxisAlignment() {
        override fun align(size: Int, layoutDirection: LayoutDirection) =
            if (layoutDirection == LayoutDirection.Ltr) size else 0
    }

    object Center : CrossAxisAlignment() {
        /**
         * Integer division rounds down: size 7 gives 3.
         */
        override fun align(size: Int, layoutDirection: LayoutDirection) = size / 2
    }
}
