/*
 * Holds an optional color and corner shape; GradientDrawableStyler skips a null radius.
 */
package app.layout

import app.core2.ValueShape

data class BackgroundStyle(
    val color: Int? = null,
    val radius: ValueShape? = null
)
