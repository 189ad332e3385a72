/*
 * Pairs a button's display state with the action that the button triggers.
 */
package pass.ui

import app.ui.components3.ButtonState

data class PassStateButtonViewModel(
    val buttonViewModel: ButtonState,
    val buttonAction: PassStateButtonAction,
)
