/*
 * Builds the save button's state from a string resource, leaving every other field at its default.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.components3.ButtonState
import com.norvirio.android.R

/** The save button's state: labelled "Save", enabled. */
@Composable
fun rememberSaveButtonState(): ButtonState {
    val text = stringResource(R.string.generic_actions_save)
    // Keyed on the label, so recomposition reuses this state until the label changes.
    return remember(text) { ButtonState(text = text) }
}
