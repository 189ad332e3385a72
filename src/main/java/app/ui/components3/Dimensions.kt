/*
 * Holds an integer width and height; not a data class, so there is no value equality.
 */
package app.ui.components3

class Dimensions(
    val width: Int,
    val height: Int
)
