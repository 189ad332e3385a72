/*
 * Holds an item's leading and trailing bitmaps, a scale factor and a highlight flag.
 */
package app.route3

import app.compose.image.SerializableBitmapIllustration

class ItemIconState(
    val leadingIcon: SerializableBitmapIllustration,
    val scale: Double,
    val highlighted: Boolean,
    val trailingIcon: SerializableBitmapIllustration,
)
