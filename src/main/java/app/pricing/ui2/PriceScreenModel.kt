/*
 * Supplies the button state that PriceSection hands to its primary button.
 */
package app.pricing.ui2

import app.ui.components3.ButtonState

interface PriceScreenModel {
    val priceState: ButtonState
}
